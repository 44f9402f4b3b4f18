/*
 * Shared checks.
 */
package unnamed;

import java.util.Objects;

public abstract class Checks {
    /** True when both are null or a equals b. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Always throws IllegalStateException with the message. */
    public static void illegalState(String message) {
        ErrorLogger2.fail(message);
    }

    /** Throws IllegalStateException with message unless condition holds. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalStateException with message unless condition holds. */
    public static void checkState(boolean condition, String message) {
        checkState(message, condition);
    }

    /** Throws IllegalStateException with the prefix followed by the missing names. */
    public static void failMissing(StringBuilder missing, String prefix) {
        throw new IllegalStateException(prefix.concat(missing.toString()));
    }
}
