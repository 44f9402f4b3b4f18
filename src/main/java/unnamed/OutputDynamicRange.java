/*
 * Dynamic range profile of an output stream (DynamicRangeProfiles.*).
 */
package unnamed;

public final class OutputDynamicRange {
    public final long value;

    public OutputDynamicRange(long value) {
        this.value = value;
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
