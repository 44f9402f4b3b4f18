/*
 * The header of a TV row: its title and id.
 */
package unnamed;

import androidx.leanback.widget.HeaderItem;

public class RowHeader extends HeaderItem {
    public RowHeader(String name, long id) {
        super(id, name);
    }
}
