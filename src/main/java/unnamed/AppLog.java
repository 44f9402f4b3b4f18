/*
 * The app's log: writes to the system log. logService (also reached as mLogService) is the
 * running log service, set at the app's start; code that must log checks that it is set.
 */
package unnamed;

import android.util.Log;

public final class AppLog {
    public static AppLog logService;
    public static AppLog mLogService;

    /** Makes this the running log service. */
    public static void start() {
        logService = mLogService = new AppLog();
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
