/*
 * The entry in slot index of a BuildableMap, read and written in place.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * A Map.Entry view of slot index in a BuildableMap's parallel keys and values arrays; reads go to
 * the arrays each time, so they see later writes to that slot, and setValue writes straight
 * through. equals and hashCode follow the Map.Entry rules, so an EntryRef matches any entry with
 * equal key and value.
 */
public final class EntryRef implements Map.Entry {
    public final BuildableMap map;
    public final int index;

    public EntryRef(BuildableMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return map.keys[index];
    }

    @Override
    public Object getValue() {
        return map.values[index];
    }

    @Override
    public Object setValue(Object value) {
        // The map's checkMutable runs before anything is read or written, so the slot is only
        // changed once that check returns.
        map.checkMutable();
        Object old = map.values[index];
        map.values[index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                && Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, with null counting as 0; a null key and null value give 0.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
