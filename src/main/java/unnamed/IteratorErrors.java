/*
 * Errors about what an iteration met.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorErrors {
    /** The error for an element where the iteration expected none; consumes that element. */
    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
