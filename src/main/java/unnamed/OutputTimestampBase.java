/*
 * Timestamp base of an output stream (OutputConfiguration.TIMESTAMP_BASE_*).
 */
package unnamed;

/**
 * Wraps one long as a value object: equals holds only against another instance with the same
 * value, and hashCode comes from Long.hashCode, so equal instances hash alike.
 */
public final class OutputTimestampBase {
    public final long value;

    public OutputTimestampBase(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputTimestampBase && ((OutputTimestampBase) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
