/*
 * Reads the exception out of a result.
 */
package unnamed;

public abstract class FailureChecks {
    /** The exception of a failed result, or null for a successful value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureHolder ? ((FailureHolder) result).exception : null;
    }
}
