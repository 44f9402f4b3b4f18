/*
 * Dynamic range profile of an output stream (DynamicRangeProfiles.*).
 */
package unnamed;

public final class OutputDynamicRange {
    public final long value;

    public OutputDynamicRange(long value) {
        this.value = value;
    }

    /** Whether the range is 10-bit HDR: any profile but STANDARD (1). */
    public boolean is10Bit() {
        return value != 1L;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputDynamicRange && ((OutputDynamicRange) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
