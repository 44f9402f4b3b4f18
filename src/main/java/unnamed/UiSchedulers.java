/*
 * The scheduler of the app's main (UI) thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiSchedulers {
    public static final class Holder {
        public static final Scheduler2 MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    public static Scheduler2 mainThread() {
        return Holder.MAIN;
    }
}
