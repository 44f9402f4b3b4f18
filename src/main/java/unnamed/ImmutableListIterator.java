/*
 * Read-only ListIterator over an ImmutableList whose cursor sits between elements, from 0 up to
 * the size captured at construction; add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends UnmodifiableIteratorBase implements ListIterator {

    public final int size;
    public final ImmutableList list;
    public int cursor;

    public ImmutableListIterator(ImmutableList list, int index) {
        super((byte) 1);
        int size = list.size();
        // index may equal size, which starts the iterator past the last element: for a 3-element
        // list, index 3 gives hasNext false, and previous returns element 2 and leaves cursor at
        // 2.
        if (index < 0 || index > size) {
            ThrowingCallbacks.throwIndexOutOfBounds(GeneralUtils.badPositionIndex(
                    index, size, "index"));
            throw null;
        } else {
            this.size = size;
            this.cursor = index;
            this.list = list;
        }
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Reads at the cursor and then advances it, so nextIndex and previousIndex always stay
            // one apart.
            return elementAt(cursor++);
        }
        InteractionRowMapper.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--cursor);
        }
        InteractionRowMapper.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
