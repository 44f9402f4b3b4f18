/*
 * The name under which one value is stored in an AccountResult; keys with the same name are equal.
 */
package unnamed;

public final class ResultKey {
    public final String name;

    public ResultKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultKey && name.equals(((ResultKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
