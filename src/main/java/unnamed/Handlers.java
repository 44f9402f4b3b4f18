/*
 * Shared Handler on the main thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class Handlers {
    public static volatile Handler mainHandler;

    public static Handler main() {
        // Double-checked locking: the volatile read lets callers skip the lock once set, and the
        // second read inside the lock keeps two racing threads from each creating a Handler.
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (Handlers.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        return handler;
    }
}
