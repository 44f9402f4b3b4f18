/*
 * Base shortcut handler whose add and remove-all operations return null unless overridden.
 */
package unnamed;

import java.util.List;

public abstract class ShortcutHandler {
    public Object addShortcuts(List list) {
        return null;
    }

    public Object removeAllShortcuts() {
        return null;
    }
}
