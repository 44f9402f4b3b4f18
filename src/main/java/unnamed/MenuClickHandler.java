/*
 * What a click on a toolbar menu item does: the toolbar's menu item click listener.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public interface MenuClickHandler extends Toolbar.OnMenuItemClickListener {
}
