/*
 * Throws state errors that name the object at fault.
 */
package unnamed;

public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Throws IllegalStateException with message followed by subject. */
    public static void fail(Object subject, String message) {
        throw new IllegalStateException(message + subject);
    }
}
