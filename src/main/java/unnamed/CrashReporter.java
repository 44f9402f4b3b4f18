/*
 * Reports an app failure met while serving another party (the car host) the way an uncaught
 * exception is reported: it is thrown again on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(RuntimeException e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            throw e;
        });
    }
}
