/*
 * Walks a SmallSet by index, from the first element to the last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SmallSetIterator implements Iterator<Object> {
    public final SmallSet set;
    private int index;

    public SmallSetIterator(SmallSet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return set.valueAt(index++);
    }
}
