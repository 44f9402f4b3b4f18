/*
 * A map for few entries kept in two parallel arrays, searched linearly; count is the number of
 * entries in use. keySet is a live view (MapEntrySetView mode 0) whose iterator can remove.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Every lookup, put and removal goes through indexOfKey's linear scan, so each costs time in
 * proportion to count. Entries sit in slots 0 to count-1 in insertion order, and a removal shifts
 * later entries left so there are no gaps. Both arrays start with room for four and grow together.
 */
public class CompactMap extends AbstractMap {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int count;

    /**
     * Scans only the slots below count and compares with Objects.equals, so a null key is found
     * like any other; -1 means absent.
     */
    public final int indexOfKey(Object key) {
        for (int i = 0; i < this.count; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? this.values[index] : null;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        // An existing key keeps its slot and position; only the value changes, and the old one is
        // returned.
        if (index >= 0) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        // When full, both arrays double together so they stay the same length, e.g. 4 entries grow
        // to room for 8.
        if (this.count == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        this.keys[this.count] = key;
        this.values[this.count] = value;
        this.count++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /**
     * The index must be below count. Removing slot 0 of 3 entries moves the other 2 one slot left.
     */
    public final Object removeAt(int index) {
        Object old = this.values[index];
        int moved = this.count - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, moved);
        System.arraycopy(this.values, index + 1, this.values, index, moved);
        this.count--;
        // The vacated last slot is nulled so the arrays no longer hold the removed key and value.
        this.keys[this.count] = null;
        this.values[this.count] = null;
        return old;
    }

    @Override
    public void clear() {
        // Only used slots are cleared; the arrays keep their grown size.
        Arrays.fill(this.keys, 0, this.count, null);
        Arrays.fill(this.values, 0, this.count, null);
        this.count = 0;
    }

    @Override
    public Set keySet() {
        return new MapEntrySetView(this, (byte) 0);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new Iterator() {
                    int index = 0;

                    @Override
                    public boolean hasNext() {
                        return this.index < CompactMap.this.count;
                    }

                    @Override
                    public Object next() {
                        int i = this.index++;
                        // Each entry is a new SimpleEntry copy, so setValue on it does not write
                        // through to the map.
                        return new SimpleEntry(CompactMap.this.keys[i], CompactMap.this.values[i]);
                    }

                    @Override
                    public void remove() {
                        // Steps back because removeAt shifts the next entry into the slot just
                        // returned, which the following next call must read.
                        CompactMap.this.removeAt(--this.index);
                    }
                };
            }

            @Override
            public int size() {
                return CompactMap.this.count;
            }
        };
    }
}
