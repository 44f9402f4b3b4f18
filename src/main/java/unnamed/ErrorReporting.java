/*
 * Reports a failure that the caller recovers from: it is logged with its cause, and the caller
 * carries on.
 */
package unnamed;

import android.util.Log;

public final class ErrorReporting {
    public static final String TAG = "ErrorReporting";

    private ErrorReporting() {
    }

    public static void report(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
