/*
 * Helpers for maps.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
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
}
