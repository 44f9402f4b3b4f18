/*
 * Shows a popup window anchored to a view, once the view is laid out.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupShower {
    public final PopupWindow popup;
    public final View anchor;

    public PopupShower(PopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    /** Shows the popup below its anchor unless the anchor has left its window. */
    public static void show(PopupShower shower) {
        if (shower.anchor.isAttachedToWindow()) {
            shower.popup.showAsDropDown(shower.anchor);
        }
    }
}
