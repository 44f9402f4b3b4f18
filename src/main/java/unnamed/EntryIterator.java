/*
 * Iterates the entries of a ComparableMap in key order; remove takes out the last one returned.
 */
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final Iterator delegate;

    public EntryIterator(ComparableMap map) {
        this.delegate = map.entries.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }
}
