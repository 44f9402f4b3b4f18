/*
 * Helpers for maps.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** The capacity of a hash map that holds count entries without growing. */
    public static int capacityFor(int count) {
        if (count < 3) {
            return count + 1;
        }
        if (count < (1 << 30)) {
            return (int) (count / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** A new map with the entries of first, then those of second, which win on equal keys. */
    public static LinkedHashMap merge(Map first, Map second) {
        LinkedHashMap merged = new LinkedHashMap(first);
        merged.putAll(second);
        return merged;
    }

    /** A new modifiable map of the pairs' first values to their second values, in order. */
    public static LinkedHashMap mutableMapOf(Tuple[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Tuple pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A new map of the pairs' first values to their second values, in order. */
    public static LinkedHashMap mapOf(ContactBinding... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (ContactBinding pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
