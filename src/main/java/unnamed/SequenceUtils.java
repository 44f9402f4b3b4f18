/*
 * Collects the items of a source.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** The distinct items of source, in the order first met. */
    public static Set<Object> toSet(Iterable<?> source) {
        Set<Object> set = new LinkedHashSet<>();
        for (Object item : source) {
            set.add(item);
        }
        return set;
    }
}
