/*
 * A camera image that must be closed to hand its buffer back to the reader it came from.
 */
package unnamed;

public interface Closeable2 extends AutoCloseable {
    @Override
    void close();

    /** The image's pixel planes: one for JPEG, Y, U and V for YUV_420_888. */
    android.media.Image.Plane[] planes();

    int getWidth();

    int getHeight();

    /** The frame's capture information: timestamp and tags. */
    FrameInfoHolder getImageInfo();
}
