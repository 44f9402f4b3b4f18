/*
 * Two values kept together.
 */
package unnamed;

import java.util.Objects;

/**
 * Compares by value: two tuples are equal when both first and second are equal, nulls included,
 * and hashCode hashes the same pair, so it agrees with equals.
 */
public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tuple && Objects.equals(first, ((Tuple) o).first) && Objects.equals(second, ((Tuple) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // For first 1 and second null this gives "(1, null)", as concatenation writes null as
        // text.
        return "(" + first + ", " + second + ")";
    }
}
