/*
 * Searches in primitive arrays.
 */
package unnamed;

public final class ArrayUtils {
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** A new set of the values, in their order. */
    public static java.util.Set setOf(Object[] values) {
        return new java.util.LinkedHashSet(java.util.Arrays.asList(values));
    }

    /**
     * The values' texts joined by ", ", each turned through transform when one is given; mask is
     * the caller's default-argument mask.
     */
    public static String joinToString(Object[] values, OneArgFunction transform, int mask) {
        return UrlUtils.joinToString(java.util.Arrays.asList(values), ", ", null, null, transform, mask);
    }
}
