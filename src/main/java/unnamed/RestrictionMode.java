/*
 * An audio restriction mode, compared by value: 0 no restriction, 1 vibration restricted, 3
 * vibration and sound restricted.
 */
package unnamed;

public final class RestrictionMode {
    public final int value;

    public RestrictionMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestrictionMode && ((RestrictionMode) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "RestrictionMode(value=" + value + ")";
    }
}
