/*
 * Range of int indexes from start to end inclusive, in steps of step; it is Kotlin's int
 * progression. EMPTY holds no index.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class IndexRange extends IntProgression {
    public static final IndexRange EMPTY = new IndexRange(1, 0, 1);

    public IndexRange(int start, int end, int step) {
        super(start, end, step);
    }
}
