/*
 * A library and its version, written type/subtype in a user agent string; equal when both parts
 * are.
 */
package unnamed;

import java.util.Objects;

public final class TypePair {
    public final String type;
    public final String subtype;

    public TypePair(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TypePair)) {
            return false;
        }
        TypePair pair = (TypePair) other;
        return Objects.equals(type, pair.type) && Objects.equals(subtype, pair.subtype);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, subtype);
    }
}
