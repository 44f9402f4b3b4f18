/*
 * Mutable view of delegate in reverse order: index i here is index size - 1 - i there, and every
 * change goes to delegate.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/**
 * Reads, writes and removals map index i to size - 1 - i through reverseElementIndex. Insertion
 * uses UrlUtils.reversePosition, and iteration goes through a ReversedListIterator.
 */
public final class ReversedList extends AbstractList {
    public final List delegate;

    public ReversedList(List delegate) {
        this.delegate = delegate;
    }

    /**
     * Rejects an index outside 0..size-1 before mapping; with size 5, index 0 maps to 4 and index
     * 4 maps to 0.
     */
    private int reverseElementIndex(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + (size() - 1) + "].");
        }
        return size() - 1 - index;
    }

    @Override
    public int size() {
        // Read from delegate on each call, so changes made straight to delegate show here at once.
        return delegate.size();
    }

    @Override
    public Object get(int index) {
        return delegate.get(reverseElementIndex(index));
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(reverseElementIndex(index), element);
    }

    @Override
    public void add(int index, Object element) {
        // An insert position needs its own mapping, since reverseElementIndex rejects index ==
        // size, which List.add accepts for appending.
        delegate.add(UrlUtils.reversePosition(this, index), element);
    }

    @Override
    public Object remove(int index) {
        return delegate.remove(reverseElementIndex(index));
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
