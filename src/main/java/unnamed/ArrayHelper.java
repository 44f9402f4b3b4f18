/*
 * Array helpers for the message model.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    /** A read-only set of the given elements, in array order. */
    public static <T> Set<T> toSet(T[] elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }
}
