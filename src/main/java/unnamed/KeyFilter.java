/*
 * Picks the items that carry one key.
 */
package unnamed;

public final class KeyFilter {
    public final Object key;

    public KeyFilter(Object key) {
        this.key = key;
    }
}
