/*
 * A value stored under a key.
 */
package unnamed;

public final class KeyedItem {
    public final Object key;
    public final Object value;

    public KeyedItem(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
