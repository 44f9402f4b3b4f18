/*
 * A map filled while mutable and then frozen: checkMutable fails once readOnly is set. Entries sit
 * in insertion order in parallel arrays: keys, and values (allocated by the first put). length
 * counts the slots used so far, removed ones included, which live marks false; size counts the
 * entries. modCount changes on every structural change, so CollectionIterator can fail fast.
 * EMPTY is the shared frozen empty map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class BuildableMap extends AbstractMap {
    public static final BuildableMap EMPTY = new BuildableMap();

    static {
        EMPTY.readOnly = true;
    }

    public Object[] keys = new Object[8];
    public Object[] values;
    public boolean[] live = new boolean[8];
    public int length;
    public int modCount;
    public boolean readOnly;
    public int size;
    /** Slot of each live key. */
    private final HashMap slots = new HashMap();

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return slots.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        Integer slot = (Integer) slots.get(key);
        return slot == null ? null : values[slot];
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        if (values == null) {
            values = new Object[keys.length];
        }
        Integer slot = (Integer) slots.get(key);
        if (slot != null) {
            Object old = values[slot];
            values[slot] = value;
            return old;
        }
        if (length == keys.length) {
            keys = Arrays.copyOf(keys, length * 2);
            values = Arrays.copyOf(values, length * 2);
            live = Arrays.copyOf(live, length * 2);
        }
        keys[length] = key;
        values[length] = value;
        live[length] = true;
        slots.put(key, length);
        length++;
        size++;
        modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Integer slot = (Integer) slots.get(key);
        if (slot == null) {
            return null;
        }
        Object old = values[slot];
        removeEntryAt(slot);
        return old;
    }

    /** Empties slot index, which must hold a live entry. */
    public void removeEntryAt(int index) {
        checkMutable();
        slots.remove(keys[index]);
        keys[index] = null;
        values[index] = null;
        live[index] = false;
        size--;
        modCount++;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new CollectionIterator(BuildableMap.this, (byte) 0);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Override
    public Set keySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new CollectionIterator(BuildableMap.this, (byte) 1);
            }

            @Override
            public int size() {
                return size;
            }

            @Override
            public boolean contains(Object key) {
                return containsKey(key);
            }
        };
    }

    @Override
    public Collection values() {
        return new AbstractCollection() {
            @Override
            public Iterator iterator() {
                return new CollectionIterator(BuildableMap.this, (byte) 2);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
