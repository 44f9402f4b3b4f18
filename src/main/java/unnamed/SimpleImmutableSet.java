/*
 * A set that cannot change after it is built. Subclasses copy their elements into an array through
 * copyIntoArray, which toArray uses; every mutator is refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class SimpleImmutableSet extends AbstractSet {
    public final byte kind;

    public SimpleImmutableSet(byte kind) {
        this.kind = kind;
    }

    /**
     * Writes the elements from index 0 on and returns how many were written.
     */
    public abstract int copyIntoArray(Object[] array);

    @Override
    public final Object[] toArray() {
        Object[] array = new Object[size()];
        copyIntoArray(array);
        return array;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
