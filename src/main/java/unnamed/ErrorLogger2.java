/*
 * Reports a failed check by logging it as an error; the caller decides how to go on.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger2 {
    public static final String TAG = "ErrorLogger";

    private ErrorLogger2() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** Logs that a state was reached that should have been reported to the caller. */
    public static void report() {
        Log.e(TAG, "Unexpected state reported");
    }

    /** A check that can't go on: throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
