/*
 * Names the schema the entries of a map follow.
 */
package unnamed;

public final class SchemaKey {
    public final String name;

    public SchemaKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
