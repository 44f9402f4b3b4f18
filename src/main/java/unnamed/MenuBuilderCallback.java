/*
 * The app's names for appcompat's menu builder callback: bindMenu is told when the menu's mode
 * changes, dispatchMenuItem when one of its items is selected (answering whether it was handled).
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuBuilderCallback extends MenuBuilder.Callback {
    void bindMenu(MenuBuilder menu);

    boolean dispatchMenuItem(MenuBuilder menu, MenuItem item);

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        bindMenu(menu);
    }

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return dispatchMenuItem(menu, item);
    }
}
