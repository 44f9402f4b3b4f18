/*
 * Makes atomic holders.
 */
package unnamed;

/**
 * Makes AtomicState holders, each starting with the given initial value.
 */
public final class AtomicFactory {
    private AtomicFactory() {
    }

    public static AtomicState create(Object initial) {
        return new AtomicState(initial);
    }
}
