/*
 * A timeout in nanoseconds.
 */
package unnamed;

public final class TimeoutNanos {
    public final long value;

    public TimeoutNanos(long value) {
        this.value = value;
    }

    /**
     * Two timeouts are equal exactly when their nanosecond values match, and hashCode hashes that
     * same value, so they work as map keys.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof TimeoutNanos && ((TimeoutNanos) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "TimeoutNanos(" + value + ")";
    }
}
