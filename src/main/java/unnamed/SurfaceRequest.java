/*
 * A request from the camera for a surface of the given resolution to draw a stream into. The
 * provider answers through the future; the transformation listener and its executor are guarded
 * by lock.
 */
package unnamed;

import android.util.Size;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final Size resolution;
    public final Object lock = new Object();
    public Object listener;
    public Executor listenerExecutor;
    public final ResolvableFuture future = ResolvableFuture.create();

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }
}
