/*
 * Told when a submenu of a menu is about to open (filterCandidate answers whether the opening is
 * handled) and when a menu closes (dispatchFocusChange, with whether every menu is closing). The
 * app's names for appcompat's menu presenter callback.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public interface MenuCallback extends MenuPresenter.Callback {
    boolean filterCandidate(MenuBuilder subMenu);

    void dispatchFocusChange(MenuBuilder menu, boolean allMenusAreClosing);

    @Override
    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        return filterCandidate(subMenu);
    }

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        dispatchFocusChange(menu, allMenusAreClosing);
    }
}
