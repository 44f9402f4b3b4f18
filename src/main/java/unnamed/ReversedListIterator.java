/*
 * Presents a reversed bidirectional view over the ReversedList delegate's list iterator by
 * swapping forward and backward moves and mirroring the indices.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, CollectionMarker {
    public final ReversedList list;
    public final ListIterator iterator;

    public ReversedListIterator(ReversedList list, int index) {
        this.list = list;
        // The delegate cursor starts at the position that reversePosition maps index to.
        this.iterator = list.delegate.listIterator(UrlUtils.reversePosition(list, index));
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return this.iterator.previous();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object previous() {
        return this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        // Indices mirror around size - 1: with size 5 and a delegate previousIndex of 3, nextIndex
        // here is 1.
        return this.list.size() - 1 - this.iterator.previousIndex();
    }

    @Override
    public final int previousIndex() {
        return this.list.size() - 1 - this.iterator.nextIndex();
    }

    @Override
    public final void add(Object element) {
        this.iterator.add(element);
        // Stepping back over the inserted element makes it what previous() returns here, as
        // ListIterator.add requires.
        this.iterator.previous();
    }

    @Override
    public final void set(Object element) {
        this.iterator.set(element);
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
