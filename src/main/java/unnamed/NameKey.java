/*
 * Map key for a subscriber name: equal when the names are equal.
 */
package unnamed;

public final class NameKey {
    public final String name;

    public NameKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NameKey && this.name.equals(((NameKey) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
