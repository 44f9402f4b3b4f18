/*
 * Cursor over the slots of a BuildableMap (owner): index is the next live slot, lastIndex the slot
 * last returned (-1 when none), and expectedModCount the owner's modCount this cursor knows of.
 * A change made to the owner other than through remove makes the next step fail with
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class ListCursorBase {
    public Object owner;
    public int index;
    public int lastIndex;
    public int expectedModCount;

    public ListCursorBase(int index) {
        this.index = index;
    }

    /** Moves index past removed slots. */
    public final void initNext() {
        BuildableMap map = (BuildableMap) owner;
        while (index < map.length && !map.live[index]) {
            index++;
        }
    }

    public final boolean hasNext() {
        return index < ((BuildableMap) owner).length;
    }

    public final void checkForComodification() {
        if (((BuildableMap) owner).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /** Removes the entry last returned. */
    public final void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        BuildableMap map = (BuildableMap) owner;
        map.removeEntryAt(lastIndex);
        lastIndex = -1;
        expectedModCount = map.modCount;
    }
}
