/*
 * An image that forwards to the image it wraps. Closing closes the wrapped image first, then
 * tells each close listener, in the order they were added.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ImageProxyBase implements Closeable2 {
    public final Closeable2 image;
    public final ArrayList<ImageCloseListener> closeListeners = new ArrayList<>();

    protected ImageProxyBase(Closeable2 image) {
        this.image = image;
    }

    public final synchronized void addCloseListener(ImageCloseListener listener) {
        closeListeners.add(listener);
    }

    @Override
    public android.media.Image.Plane[] planes() {
        return image.planes();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public FrameInfoHolder getImageInfo() {
        return image.getImageInfo();
    }

    @Override
    public void close() {
        image.close();
        ArrayList<ImageCloseListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(closeListeners);
        }
        for (ImageCloseListener listener : listeners) {
            listener.onImageClose(this);
        }
    }
}
