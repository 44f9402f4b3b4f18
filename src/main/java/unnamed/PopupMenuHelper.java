/*
 * Shows a PopupMenuWrapper's menu as a popup anchored at anchorView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

@SuppressLint("RestrictedApi")
public final class PopupMenuHelper extends MenuPopupHelper {
    public final View anchorView;

    public PopupMenuHelper(Context context, MenuBuilder menu, View anchorView) {
        super(context, menu, anchorView);
        this.anchorView = anchorView;
    }

    /** Shows the popup; with useOffsets it is moved by (x, y) from the anchor. */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        if (useOffsets) {
            show(x, y);
        } else {
            show();
        }
    }
}
