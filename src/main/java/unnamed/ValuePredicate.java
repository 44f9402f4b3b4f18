/*
 * Tells whether a value passes.
 */
package unnamed;

public interface ValuePredicate {
    boolean test(Object value) throws Exception;
}
