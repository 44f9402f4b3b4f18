/*
 * An image as ARGB pixels, row by row with no padding: pixels holds width * height colours.
 */
package unnamed;

public final class PixelBuffer {
    public final int width;
    public final int height;
    public final int[] pixels;

    public PixelBuffer(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
