/*
 * Provides a Set view over a map, with the mode byte choosing the map type and the behaviour. Mode
 * 0 iterates a CompactMap through KeyIterator and reports that map's count as its size. Every
 * other operation in mode 0 falls back to the AbstractSet defaults. Mode 1 is an entry set over a
 * ComparableMap in which add, remove, contains and clear write straight through to the map.
 * Changes made through the view therefore change the map directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractSet {
    public final byte mode;
    public final Map backingMap;

    public MapEntrySetView(Map map, byte mode) {
        super();
        this.mode = mode;
        this.backingMap = map;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                boolean contains = contains(entry);
                ComparableMap comparableMap = (ComparableMap) backingMap;
                if (contains) {
                    return false;
                }
                comparableMap.put((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                // AbstractCollection.add throws UnsupportedOperationException, so adding is never
                // possible in mode 0.
                return super.add(obj);
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 1:
                ((ComparableMap) this.backingMap).clear();
                break;
            default:
                // AbstractCollection.clear removes element by element through the iterator, so in
                // mode 0 it depends on KeyIterator supporting remove.
                super.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ComparableMap comparableMap = (ComparableMap) this.backingMap;
                Object obj2 = comparableMap.get(entry.getKey());
                Object value = entry.getValue();
                // Values are compared with null-tolerant equality. With 5 stored under k, the
                // entry (k, 5) is contained and (k, 6) is not.
                return obj2 == value || (obj2 != null && obj2.equals(value));
            default:
                // In mode 0, membership falls back to a linear scan through KeyIterator.
                return super.contains(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new KeyIterator((CompactMap) this.backingMap);
            default:
                return new EntryIterator((ComparableMap) this.backingMap);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Only an exact mapping is removed. If the key matches but the value differs, the
                // map is left unchanged and false is returned.
                if (!contains(entry)) {
                    return false;
                }
                ((ComparableMap) this.backingMap).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                // The size comes straight from CompactMap's count field rather than from counting
                // through the iterator.
                return ((CompactMap) this.backingMap).count;
            default:
                return ((ComparableMap) this.backingMap).size();
        }
    }
}
