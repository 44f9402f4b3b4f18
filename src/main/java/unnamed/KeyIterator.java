/*
 * Iterates the keys of a CompactMap in slot order; remove takes out the last key returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the keys array of a CompactMap by slot up to its count, with index holding the next slot
 * to read; canRemove allows one remove after each next.
 */
public final class KeyIterator implements Iterator {
    public final CompactMap map;
    public int index;
    public boolean canRemove;

    public KeyIterator(CompactMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemove = true;
        return this.map.keys[this.index++];
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.canRemove = false;
        // index is stepped back first so that it names the slot of the key last returned, which is
        // the one removed.
        this.map.removeAt(--this.index);
    }
}
