/*
 * Presents a menu as action buttons: the menu it shows, and the callback told when one of its
 * submenus opens or a menu closes.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuHandler {
    public MenuBuilder menu;
    public MenuCallback callback;
}
