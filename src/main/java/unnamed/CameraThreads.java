/*
 * The background thread camera callbacks run on, started on first use: its handler, and an
 * executor that posts to that handler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraThreads {
    private Handler backgroundHandler;
    public final Lazy backgroundExecutor = LazyKt.lazy(() -> (Executor) command -> getBackgroundHandler().post(command));

    public synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("CameraBackground");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }
}
