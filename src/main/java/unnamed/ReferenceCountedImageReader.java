/*
 * Wraps an image reader so that each acquired image is counted and closing can wait until none
 * remain. Each acquire method asks the delegate for an image; when one comes back, it increments
 * acquiredCount and returns a CountingImageProxy with the shared close listener attached.
 * markForClose sets closing and releases the delegate, closing at once only when the count is
 * zero. Every delegate call runs under one lock, so counting, acquiring and closing never
 * interleave.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class ReferenceCountedImageReader implements ImageReaderSource {
    public final Surface surface;
    public final ImageReaderSource delegate;
    public final ImageCloseListener imageReleaseListener;
    public final Object lock = new Object();
    public int acquiredCount = 0;
    public boolean closing = false;
    public ResourceHolder listener;

    public ReferenceCountedImageReader(ImageReaderSource imageReader) {
        this.imageReleaseListener = new ImageCloseListener(this, (byte) 2);
        this.delegate = imageReader;
        // The surface is read once here; close releases this captured surface, while getSurface
        // asks the delegate again.
        this.surface = imageReader.getSurface();
    }

    /**
     * This notifies the reader that it should close after there are no opened images.
     */
    public final void markForClose() {
        synchronized (lock) {
            closing = true;
            delegate.release();
            // Example: with two images still out, acquiredCount is 2, so only the delegate release
            // happens here and the reader stays open.
            if (acquiredCount == 0) close();
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (surface != null) {
                surface.release();
            }
            delegate.close();
        }
    }

    @Override
    public int getWidth() {
        synchronized (lock) {
            return delegate.getWidth();
        }
    }

    @Override
    public int getHeight() {
        synchronized (lock) {
            return delegate.getHeight();
        }
    }

    @Override
    public Closeable2 acquireNextImage() {
        synchronized (lock) {
            Closeable2 image = delegate.acquireNextImage();
            // A null from the delegate means no image was available; the count stays the same and
            // null is passed back.
            if (image != null) {
                acquiredCount++;
                ImageProxyBase proxy = new CountingImageProxy(image);
                proxy.addCloseListener(imageReleaseListener);
                return proxy;
            } else {
                return null;
            }
        }
    }

    @Override
    public Surface getSurface() {
        synchronized (lock) {
            return delegate.getSurface();
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (lock) {
            return delegate.getImageFormat();
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            delegate.release();
        }
    }

    @Override
    public void addListener(MessageSink sink, Executor executor) {
        synchronized (lock) {
            // The sink is wrapped in an ImageCloseListener together with this reader, so the delegate's
            // callbacks reach it through that wrapper.
            delegate.addListener(new ImageCloseListener(this, sink, (byte) 26), executor);
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return delegate.getMaxImages();
        }
    }

    @Override
    public Closeable2 acquireLatestImage() {
        synchronized (lock) {
            Closeable2 image = delegate.acquireLatestImage();
            if (image != null) {
                acquiredCount++;
                ImageProxyBase proxy = new CountingImageProxy(image);
                proxy.addCloseListener(imageReleaseListener);
                return proxy;
            } else {
                return null;
            }
        }
    }
}
