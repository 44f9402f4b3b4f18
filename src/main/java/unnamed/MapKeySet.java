/*
 * Presents the keys of an ArrayMap as a live Set view. Reads, removals and clear go straight to
 * the backing map, so a change on either side shows in the other. Adding is rejected because a key
 * cannot enter the map without a value. Iteration goes through MapKeyIterator, and bulk operations
 * use the map's key helpers.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayMap map;

    @Override
    public final Object[] toArray() {
        SimpleArrayMap map = this.map;
        int i = map.size();
        Object[] array = new Object[i];
        for (int k = 0; k < i; k++) {
            array[k] = map.keyAt(k);
        }
        return array;
    }

    public MapKeySet(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object e) {
        // Keys cannot be added without values, so the view supports removal only.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        ArrayMap map = this.map;
        if (this == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set set = (Set) object;
        try {
            // Equal sizes plus containment of every key means both sets hold the same elements. A
            // foreign set that throws on null or on mismatched types counts as unequal.
            return map.size() == set.size() && map.containsAll(set);
        } catch (NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Summing element hashes, with null counting as 0, follows the Set contract, so this view
        // hashes like any other set with the same keys.
        for (int i2 = this.map.size() - 1; i2 >= 0; i2--) {
            Object key = this.map.keyAt(i2);
            i += key == null ? 0 : key.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(this.map, (byte) 0);
    }

    @Override
    public final boolean remove(Object o) {
        SimpleArrayMap menuItemCache = this.map;
        // A negative index means the key is absent, so nothing is removed and false is returned.
        int index = menuItemCache.indexOfKey(o);
        if (index < 0) {
            return false;
        }
        menuItemCache.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection objectList) {
        return this.map.retainAll(objectList);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        SimpleArrayMap map = this.map;
        int i = map.size();
        if (array.length < i) {
            // An array that is too short is replaced by a new one of the same component type,
            // sized exactly to the key count.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = map.keyAt(i2);
        }
        // When the given array is longer, the slot right after the last key is nulled. For
        // example, 2 keys copied into a length-5 array set index 2 to null.
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }
}
