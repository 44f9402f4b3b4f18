/*
 * A popup menu anchored at a view: the caller fills menu, sets itemClickListener and shows it
 * through helper. A chosen item goes to itemClickListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

@SuppressLint("RestrictedApi")
public final class PopupMenuWrapper {
    public final Object menu;
    public final Object helper;
    public PopupMenu.OnMenuItemClickListener itemClickListener;

    public PopupMenuWrapper(Context context, View anchor) {
        PopupMenuBuilder builder = new PopupMenuBuilder(context);
        builder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
                return itemClickListener != null && itemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menuBuilder) {
            }
        });
        this.menu = builder;
        this.helper = new PopupMenuHelper(context, builder, anchor);
    }
}
