/*
 * Reports a failed check by logging it as an error; the caller decides how to go on.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger2 implements Consumer2 {
    public static final String TAG = "ErrorLogger";

    /** What apply gives for an error; 0 for the static uses. */
    public final byte kind;

    private ErrorLogger2() {
        this.kind = 0;
    }

    /**
     * A fallback for a failed load, given the error: kind 29 gives an empty list (no stored
     * interactions), kind 2 an empty profile (EmptyResults.EMPTY), so the load's users go on with
     * nothing loaded.
     */
    public ErrorLogger2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        if (kind == 2) {
            return EmptyResults.EMPTY;
        }
        return java.util.Collections.emptyList();
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** Logs that a state was reached that should have been reported to the caller. */
    public static void report() {
        Log.e(TAG, "Unexpected state reported");
    }

    /** Logs message as an unexpected state, at error level. */
    public static void report(String message) {
        error(message);
    }

    /** A check that can't go on: throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
