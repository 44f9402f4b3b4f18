/*
 * The LayoutItems of a layout, by key.
 */
package unnamed;

import java.util.HashMap;

public final class ItemMap extends HashMap<Object, LayoutItem> {
}
