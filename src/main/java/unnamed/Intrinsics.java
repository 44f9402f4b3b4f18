/*
 * Null-safe equality check.
 */
package unnamed;

import java.util.Objects;

public abstract class Intrinsics {
    /**
     * True when both are null or a.equals(b); a may be null.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
