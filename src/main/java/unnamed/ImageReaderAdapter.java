/*
 * ImageReaderSource over a platform ImageReader. Each acquired platform image is handed out as a
 * Closeable2 whose close returns the buffer; new-image notices arrive on the given handler's
 * thread and are passed to the sink on its executor.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageReaderAdapter implements ImageReaderSource {
    public final ImageReader reader;

    public ImageReaderAdapter(ImageReader reader) {
        this.reader = reader;
    }

    /** A platform image; closing it hands the buffer back to its reader. */
    public static final class MediaImage implements Closeable2 {
        public final Image image;

        public MediaImage(Image image) {
            this.image = image;
        }

        @Override
        public void close() {
            image.close();
        }

        @Override
        public Image.Plane[] planes() {
            return image.getPlanes();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        /** No tags; the platform image's timestamp. */
        @Override
        public FrameInfoHolder getImageInfo() {
            return new FrameInfoHolder(new FrameInfo(null, TagBundle.EMPTY, image.getTimestamp(), (byte) 2));
        }
    }

    private static Closeable2 wrap(Image image) {
        return image == null ? null : new MediaImage(image);
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public Closeable2 acquireNextImage() {
        return wrap(reader.acquireNextImage());
    }

    @Override
    public Closeable2 acquireLatestImage() {
        return wrap(reader.acquireLatestImage());
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public int getImageFormat() {
        return reader.getImageFormat();
    }

    /** Stops the notices of new images. */
    @Override
    public void release() {
        reader.setOnImageAvailableListener(null, null);
    }

    @Override
    public void addListener(MessageSink sink, Executor executor) {
        reader.setOnImageAvailableListener(r -> executor.execute(() -> sink.forward(this)), new Handler(Looper.getMainLooper()));
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }
}
