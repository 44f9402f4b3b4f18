/*
 * Mirror mode of an output stream (OutputConfiguration.MIRROR_MODE_*).
 */
package unnamed;

public final class OutputMirrorMode {
    public final long value;

    public OutputMirrorMode(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputMirrorMode && ((OutputMirrorMode) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    /** The name of a mirror mode value, as in OutputConfiguration.MIRROR_MODE_*. */
    public static String describe(long value) {
        if (value == 0L) return "MIRROR_MODE_AUTO";
        if (value == 1L) return "MIRROR_MODE_NONE";
        if (value == 2L) return "MIRROR_MODE_H";
        if (value == 3L) return "MIRROR_MODE_V";
        return "MIRROR_MODE_UNKNOWN(" + value + ")";
    }
}
