/*
 * Factory of atomic values.
 */
package unnamed;

public class ArrayPools {
    /** A new atomic int holding initial. */
    public static Mask create(int initial) {
        return new Mask(initial);
    }
}
