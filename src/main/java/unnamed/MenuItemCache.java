/*
 * A small array-backed map (androidx's SimpleArrayMap), e.g. from support menu items to their
 * framework MenuItem wrappers.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public class MenuItemCache extends SimpleArrayMap {
    public MenuItemCache(int capacity) {
        super(capacity);
    }
}
