/*
 * A named option with a default value, used when a load request sets no value of its own. Keys
 * are equal when their names are.
 */
package unnamed;

public final class OptionKey {
    public final String key;
    public final Object defaultValue;

    public OptionKey(String key, Object defaultValue) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static OptionKey of(Object defaultValue, String key) {
        return new OptionKey(key, defaultValue);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OptionKey && this.key.equals(((OptionKey) obj).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
