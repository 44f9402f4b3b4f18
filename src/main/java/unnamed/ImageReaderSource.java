/*
 * A reader of camera images: the surface the camera draws into and the images it gives out, which
 * each must be closed. release stops new images; close frees the reader.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderSource extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    Closeable2 acquireNextImage();

    Closeable2 acquireLatestImage();

    Surface getSurface();

    int getImageFormat();

    void release();

    void addListener(MessageSink sink, Executor executor);

    int getMaxImages();
}
