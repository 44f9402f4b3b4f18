/*
 * The pixels of a QR image: width by height colors in row-major order, ready for
 * Bitmap.setPixels with a stride equal to the width. It is the RawImage that the code's
 * receivers (ActionDispatcher kind 12) take.
 */
package unnamed;

public final class QrBitmap extends RawImage {
    public QrBitmap(int width, int height, int[] pixels) {
        super(width, height, pixels);
    }
}
