/*
 * State of a popup that shows submenus in cascade: the handler that delays opening a submenu
 * while an item is hovered, the menus now showing (MenuInfo, outermost first), and the flag that
 * tells a menu closed on purpose by the hover handling not to close the whole cascade.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class CascadingPopup {
    public final Handler handler;
    public final List entries = new ArrayList();
    public boolean suppressClose;

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
