/*
 * A support menu shown to framework callbacks as a platform Menu.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

public final class WrappedMenu extends MenuWrapperICS {
    public WrappedMenu(Context context, MenuModel menu) {
        super(context, menu);
    }
}
