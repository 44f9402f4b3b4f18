/*
 * Combines two values into one result, with unchecked Object types.
 */
package unnamed;

public interface PairCombiner {
    Object apply(Object first, Object second);
}
