/*
 * Supplies a value on demand, with no arguments and no checked exceptions.
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
