/*
 * A request from the camera for a surface of the given resolution to draw a stream into. The
 * provider answers through the future; the transformation listener and its executor are guarded
 * by lock.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Executor;

public final class SurfaceRequest implements ListenerEvent {
    public final Size resolution;
    public final Object lock = new Object();
    public Object listener;
    public Executor listenerExecutor;
    public final ResolvableFuture future = ResolvableFuture.create();
    /** The camera the request comes from and the frame rate range it draws at. */
    public CameraInfoRef camera;
    public android.util.Range frameRate;
    /** The dynamic range the camera draws in; STANDARD unless set. */
    public OutputDynamicRange dynamicRange = new OutputDynamicRange(1L);

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * Answers the request with the surface. A surface that comes too late goes straight back to
     * resultListener on executor: code 1 when the request was cancelled, 3 when it already had one.
     */
    public final void provideSurface(Surface surface, Executor executor, androidx.core.util.Consumer resultListener) {
        if (future.set(surface)) {
            return;
        }
        final ReleaseResult result = new ReleaseResult(future.isCancelled() ? 1 : 3, surface);
        executor.execute(() -> resultListener.accept(result));
    }
}
