/*
 * Where errors go that can no longer reach an observer (a second terminal event, a failure after
 * disposal): they are written to the log instead of being lost.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    public static final String TAG = "ErrorLogger";

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null");
        }
        Log.e(TAG, "Undeliverable error", error);
    }

    /** Stops or resumes layout passes of the container (while a transition moves its children). */
    public static void suppressLayout(android.view.ViewGroup container, boolean suppress) {
        container.suppressLayout(suppress);
    }

    /** Whether messages of the level (a Log priority such as 3, debug) are written for the tag. */
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
