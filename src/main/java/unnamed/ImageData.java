/*
 * An image read whole for inserting into a document: its encoded bytes and its size in pixels
 * (0 by 0 when the bytes could not be decoded).
 */
package unnamed;

public final class ImageData {
    public final byte[] bytes;
    public final int width;
    public final int height;

    public ImageData(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }
}
