/*
 * Picks an item by its key.
 */
package unnamed;

public interface KeySelector {
    void select(String key);
}
