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
}
