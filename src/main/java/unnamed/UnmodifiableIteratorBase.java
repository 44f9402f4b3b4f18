/*
 * Base of iterators over immutable collections: remove is not supported.
 */
package unnamed;

import java.util.Iterator;

public abstract class UnmodifiableIteratorBase implements Iterator {
    public UnmodifiableIteratorBase(byte kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
