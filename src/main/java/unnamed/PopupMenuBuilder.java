/*
 * The menu of a PopupMenuWrapper: a MenuBuilder whose items the caller adds with addItem.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

@SuppressLint("RestrictedApi")
public final class PopupMenuBuilder extends MenuBuilder {
    public PopupMenuBuilder(Context context) {
        super(context);
    }

    /** Adds an item in group with the given id, order and title. */
    public MenuItem addItem(int group, int id, int order, CharSequence title) {
        return add(group, id, order, title);
    }
}
