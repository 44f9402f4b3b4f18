/*
 * The longs from first to last inclusive, moving by step (negative to count down).
 */
package unnamed;

public final class LongSource {
    public final long first;
    public final long last;
    public final long step;

    public LongSource(long first, long last, long step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
