/*
 * RxJava schedulers of the app: mainThread runs work on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AppSchedulers {
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private AppSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }
}
