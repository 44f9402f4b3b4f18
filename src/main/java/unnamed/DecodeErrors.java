/*
 * Reports decode results that can't be used.
 */
package unnamed;

import android.util.Log;

public final class DecodeErrors {
    /** Logs the message followed by the unexpected result. */
    public static void unexpectedType(Object result, String message) {
        Log.w("DecodeErrors", message + result);
    }
}
