/*
 * Throws for values that no branch of a when was written for.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    /** Throws IllegalStateException with the prefix followed by the value. */
    public static void unexpectedValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
