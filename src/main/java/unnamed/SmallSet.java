/*
 * A small set kept in arrays, backed by AndroidX's ArraySet.
 */
package unnamed;

import androidx.collection.ArraySet;

public final class SmallSet {
    public final ArraySet<Object> items = new ArraySet<>();

    public boolean remove(Object item) {
        return items.remove(item);
    }

    public int size() {
        return items.size();
    }

    public Object valueAt(int index) {
        return items.valueAt(index);
    }
}
