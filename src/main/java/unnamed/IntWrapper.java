/*
 * An int used as a key (createTypedLoader's loader type), compared by value.
 */
package unnamed;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntWrapper && ((IntWrapper) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
