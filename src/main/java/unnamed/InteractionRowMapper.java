/*
 * Throw helpers shared by the app's checks.
 */
package unnamed;

import java.util.NoSuchElementException;

public class InteractionRowMapper {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, String middle, Object second) {
        throw new IllegalStateException(prefix + first + middle + second);
    }

    /** Throws an IOException whose message is the prefix followed by the value. */
    public static void throwIOExceptionWithMessage(Object value, String prefix) throws java.io.IOException {
        throw new java.io.IOException(prefix + value);
    }

    /** Throws an IllegalStateException whose message is the prefix followed by the value. */
    public static void throwIllegalStateFormatted(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwNoSuchElementEmpty() {
        throw new NoSuchElementException();
    }

    /** Reached by a switch over an enum's ordinals when none matched. */
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
