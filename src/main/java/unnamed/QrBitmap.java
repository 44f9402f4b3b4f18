/*
 * The pixels of a QR image: width by height colors in row-major order, ready for
 * Bitmap.setPixels with a stride equal to the width.
 */
package unnamed;

public final class QrBitmap {
    public final int width;
    public final int height;
    public final int[] pixels;

    public QrBitmap(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
