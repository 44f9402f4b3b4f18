/*
 * Key of one stored preference, known by its name (the preference store's key type under its
 * short name). Two keys with the same name stand for the same preference.
 */
package unnamed;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferenceKey && name.equals(((PreferenceKey) other).name);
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
