/*
 * An id as a member of a group's token set; tokens with equal ids are equal.
 */
package unnamed;

import java.util.Objects;

public final class Token {
    public final String id;

    public Token(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Token && Objects.equals(id, ((Token) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Token(" + id + ")";
    }
}
