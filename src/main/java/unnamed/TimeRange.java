/*
 * A span of time in milliseconds: a is the start, b the end.
 */
package unnamed;

public final class TimeRange {
    public final long a;
    public final long b;

    public TimeRange(long start, long end) {
        this.a = start;
        this.b = end;
    }
}
