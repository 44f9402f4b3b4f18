/*
 * Reports errors that the caller goes on from, to the log.
 */
package unnamed;

import android.util.Log;

public abstract class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    public static void report(Throwable failure) {
        Log.e(TAG, "Unexpected failure", failure);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }
}
