/*
 * Runs one of two deferred actions chosen by kind, with the four fields holding differently typed
 * objects per kind. Kind 0 closes an open menu and may then perform a popup item. Kind 1
 * dispatches the start of an insets animation to a view and then starts the animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class DeferredRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object menuItem;
    public final Object callback;
    public final Object target;

    public DeferredRunnable(View view, WindowInsetsAnimationCompat insetsAnimation, MultiTypeHolder multiTypeHolder, ValueAnimator valueAnimator) {
        this.kind = (byte) 1;
        this.owner = view;
        this.menuItem = insetsAnimation;
        this.callback = multiTypeHolder;
        this.target = valueAnimator;
    }

    public DeferredRunnable(MultiActionHandler multiActionHandler, MenuInfo menuInfo, MenuItem popupMenuItem, MenuBuilder itemMenu) {
        this.kind = (byte) 0;
        // For kind 0 the handler lands in target and the item menu in callback, the reverse of
        // what the field names suggest.
        this.target = multiActionHandler;
        this.owner = menuInfo;
        this.menuItem = popupMenuItem;
        this.callback = itemMenu;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Object obj = this.target;
        Object obj2 = this.callback;
        Object obj3 = this.menuItem;
        Object obj4 = this.owner;
        switch (b) {
            case 0:
                CascadingPopup popup = (CascadingPopup) ((MultiActionHandler) obj).target;
                MenuItem item = (MenuItem) obj3;
                MenuInfo info = (MenuInfo) obj4;
                boolean z = false;
                if (info != null) {
                    // suppressClose is true only for the duration of this close call and false
                    // again before the item is handled.
                    popup.suppressClose = true;
                    info.menu.close(false);
                    popup.suppressClose = false;
                }
                // The item is performed, with flag 4, only when it is both enabled and has a
                // submenu; otherwise nothing happens.
                if (item.isEnabled() && item.hasSubMenu()) {
                    z = true;
                }
                if (z) {
                    ((MenuBuilder) obj2).performItemAction(item, null, 4);
                    return;
                }
                return;
            default:
                // The start callback goes out before the animator starts, so listeners see it
                // before any animation update.
                InsetsAnimationDispatch.dispatchStart((View) obj4, (WindowInsetsAnimationCompat) obj3, (MultiTypeHolder) obj2);
                ((ValueAnimator) obj).start();
                return;
        }
    }
}
