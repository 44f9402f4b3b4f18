/*
 * The header of a leanback row: the name shown above the row, with the row's id.
 */
package unnamed;

import androidx.leanback.widget.HeaderItem;

public class ManagerContext extends HeaderItem {
    public ManagerContext(String name, long id) {
        super(id, name);
    }
}
