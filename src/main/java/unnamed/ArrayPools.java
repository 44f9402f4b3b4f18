/*
 * Factory of atomic values.
 */
package unnamed;

public class ArrayPools {
    /** A new atomic int holding initial. */
    public static Mask create(int initial) {
        return new Mask(initial);
    }

    /** A new atomic reference to the list initial. */
    public static CallbackRef create(java.util.List initial) {
        return new CallbackRef(initial);
    }
}
