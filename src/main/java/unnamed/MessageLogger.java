/*
 * Logs an error message that callers go on from.
 */
package unnamed;

import android.util.Log;

public final class MessageLogger {
    public static final String TAG = "MessageLogger";

    private MessageLogger() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
