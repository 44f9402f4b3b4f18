/*
 * Iterable helpers for the message model.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public final class IterableHelper {
    private IterableHelper() {
    }

    /** Whether the iterable holds an element equal to the given one (null included). */
    public static boolean contains(Iterable<?> iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).contains(element);
        }
        for (Object item : iterable) {
            if (Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
