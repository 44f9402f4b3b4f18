/*
 * Argument checks.
 */
package unnamed;

public abstract class NullChecks {
    /** Returns value, or throws NullPointerException with message when it is null. */
    public static Object h(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
