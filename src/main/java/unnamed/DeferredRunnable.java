/*
 * Runs one of two deferred actions chosen by kind, with the four fields holding differently typed
 * objects per kind. Kind 0 closes an open menu and may then perform a popup item. Kind 1
 * dispatches the start of an insets animation to a view and then starts the animator. Kind 24 is
 * the callback on an input buffer's termination: a failure is reported to the encoder session
 * (the handler's target).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsAnimationCompat;

import com.google.common.util.concurrent.FutureCallback;

public final class DeferredRunnable implements Runnable, FutureCallback {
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

    public DeferredRunnable(MultiActionHandler multiActionHandler, byte kind) {
        this.kind = kind;
        this.target = multiActionHandler;
        this.owner = null;
        this.menuItem = null;
        this.callback = null;
    }

    /** The buffer was queued: nothing more to do. */
    @Override
    public final void onSuccess(Object result) {
    }

    /** The codec rejected the buffer: code 1 for a codec failure, 0 for any other one. */
    @Override
    public final void onFailure(Throwable t) {
        CodecSession session = (CodecSession) ((MultiActionHandler) this.target).target;
        if (t instanceof android.media.MediaCodec.CodecException) {
            session.reportError(1, t.getMessage(), t);
        } else {
            session.reportError(0, t.getMessage(), t);
        }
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
