/*
 * The camera core a camera provider (ServiceBinder) holds: its lock, the handler retries are posted
 * on with the token "retry_token", the executor its camera work runs on, the camera host and the
 * init state. state is stored 1-based (see StateMapping): 1 uninitialized, 2 initializing, 3
 * initializing failed, 4 initialized, 5 shut down.
 */
package unnamed;

import android.os.Handler;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CameraXCore {
    public final Object lock = new Object();
    public final Handler handler;
    public final Executor executor;
    public final Host cameraHost;
    public int state = 1;
    /** Done once the core is shut down; replaced when a shutdown starts. */
    public ListenableFuture<Object> shutdownFuture = CompletedFuture.EMPTY;

    public CameraXCore(Handler handler, Executor executor, Host cameraHost) {
        this.handler = handler;
        this.executor = executor;
        this.cameraHost = cameraHost;
    }

    /** Stops the core's executor when it is one that can be stopped; other executors are left alone. */
    public static void shutdownExecutor(Executor executor) {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    /** The cameras' host; deinitFuture is done once it has released its cameras. */
    public static final class Host {
        public ListenableFuture<Object> deinitFuture = CompletedFuture.EMPTY;
    }
}
