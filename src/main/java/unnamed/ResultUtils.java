/*
 * Builds and unpacks results: a failure is a FailureHolder, anything else a successful value.
 */
package unnamed;

public abstract class ResultUtils {
    public static FailureHolder failure(Throwable exception) {
        return new FailureHolder(exception);
    }

    /** Throws the exception of a failed result; a successful value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof FailureHolder) {
            throw ResultUtils.<RuntimeException>sneakyThrow(((FailureHolder) result).exception);
        }
    }

    /** Turns a coroutine's final state back into a result: CompletedExceptionally becomes a failure. */
    public static Object recoverResult(Object state) {
        return state instanceof CompletedExceptionally ? failure(((CompletedExceptionally) state).exception) : state;
    }

    /** Turns a result into a coroutine's final state: a failure becomes CompletedExceptionally. */
    public static Object unwrap(Object result) {
        return result instanceof FailureHolder ? new CompletedExceptionally(((FailureHolder) result).exception, false) : result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
