/*
 * An image as ARGB pixels, row by row: pixels holds width times height values.
 */
package unnamed;

public class RawImage {
    public final int width;
    public final int height;
    public final int[] pixels;

    public RawImage(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
