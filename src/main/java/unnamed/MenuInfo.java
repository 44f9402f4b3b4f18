/*
 * One menu showing in a cascading popup.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuInfo {
    public final MenuBuilder menu;

    public MenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
