/*
 * A map with Comparable keys kept in key order. entrySet is a live view (MapEntrySetView mode 1)
 * that writes through to the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.TreeMap;

public class ComparableMap extends AbstractMap {
    public final TreeMap<Comparable, Object> entries = new TreeMap<>();

    public Object put(Comparable key, Object value) {
        return this.entries.put(key, value);
    }

    @Override
    public Object put(Object key, Object value) {
        return put((Comparable) key, value);
    }

    @Override
    public Object get(Object key) {
        return this.entries.get(key);
    }

    @Override
    public Object remove(Object key) {
        return this.entries.remove(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.entries.containsKey(key);
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    @Override
    public Set entrySet() {
        return new MapEntrySetView(this, (byte) 1);
    }
}
