/*
 * The part of an activity's compat delegate that shows contextual action modes: the window and
 * its sub-decor, the action-mode bar (in the layout or in a popup with the runnable that shows
 * it), the fade animating that bar, and the running action mode. While a mode runs on API 33+,
 * a back callback on the window finishes it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class ActivityDelegate {
    public Window window;
    public View subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public WeakViewAnimator fadeAnimation;
    public SupportActionMode actionMode;
    private OnBackInvokedCallback backCallback;

    public void updateBackCallbackState() {
        if (Build.VERSION.SDK_INT < 33 || window == null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = window.getOnBackInvokedDispatcher();
        if (actionMode != null && backCallback == null) {
            backCallback = () -> {
                if (actionMode != null) {
                    actionMode.finish();
                }
            };
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        } else if (actionMode == null && backCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(backCallback);
            backCallback = null;
        }
    }
}
