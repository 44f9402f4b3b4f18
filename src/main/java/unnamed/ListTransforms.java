/*
 * Transforms of lists.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListTransforms {
    private ListTransforms() {
    }

    /** The items by the key each gives, in list order; a later item with the same key wins. */
    public static LinkedHashMap mapList(List list, Function1 key) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : list) {
            map.put(key.invoke(item), item);
        }
        return map;
    }
}
