/*
 * A pair of two values, first and second; pairs with equal values are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ContactBinding implements Serializable {
    public final Object first;
    public final Object second;

    public ContactBinding(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContactBinding)) {
            return false;
        }
        ContactBinding pair = (ContactBinding) other;
        // Objects.equals lets null fields match, so (null, x) equals (null, x).
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, which keeps this consistent with equals; (null, null) hashes
        // to 0.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        // Prints null fields as "null", so ("a", null) gives "(a, null)".
        return "(" + first + ", " + second + ")";
    }
}
