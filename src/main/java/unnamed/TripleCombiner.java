/*
 * A function of three values: create combines them into one result.
 */
package unnamed;

public interface TripleCombiner {
    Object create(Object first, Object second, Object third);
}
