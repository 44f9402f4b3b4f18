/*
 * Collection builders.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Collections2 {
    private Collections2() {
    }

    /** A fixed-size list over the given items, in order. */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
