/*
 * The id of a camera stream, compared by value.
 */
package unnamed;

public final class Id {
    public final int value;

    public Id(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Id && ((Id) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "StreamId(value=" + value + ")";
    }
}
