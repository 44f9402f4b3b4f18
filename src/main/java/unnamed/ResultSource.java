/*
 * Something whose result is given once, from outside.
 */
package unnamed;

public interface ResultSource {
    /** Gives the result; false when a result was already given. */
    boolean complete(Object value);

    /** Gives the result, as complete does. */
    default boolean setResult(Object value) {
        return complete(value);
    }
}
