/*
 * An Executor singleton that posts every runnable to the main looper's handler, so tasks run later
 * on the main thread in post order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {

    INSTANCE ( );

    public static final Handler MAIN_HANDLER= new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
         MAIN_HANDLER.post ( runnable );
    }

    MainThreadExecutor ( ) {
    }

}
