/*
 * Runs tasks for the app's arch components. mainHandler, a handler on the main looper, is created
 * lazily by its users under lock; createHandler makes it asynchronous where the platform allows, so
 * posted tasks are not held back by layout barriers.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class DefaultTaskRunner {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
