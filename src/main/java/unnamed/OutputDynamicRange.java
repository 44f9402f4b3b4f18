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

    /** The name of a dynamic range profile value, as in DynamicRangeProfiles. */
    public static String describe(long value) {
        if (value == 1L) return "STANDARD";
        if (value == 2L) return "HLG10";
        if (value == 4L) return "HDR10";
        if (value == 8L) return "HDR10_PLUS";
        return "DynamicRangeProfile(" + value + ")";
    }
}
