/*
 * Int range helpers.
 */
package unnamed;

public abstract class DelayUtils {
    /** value kept within min..max. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** The indexes from start up to, not including, end; empty when end is not above start. */
    public static IndexRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IndexRange.EMPTY : new IndexRange(start, end - 1, 1);
    }
}
