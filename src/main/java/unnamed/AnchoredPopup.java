/*
 * A list popup that stays tied to its anchor view: while it shows, a LayoutChangeListener on the
 * anchor's tree follows each layout pass, and the PopupDismissListener removes it again when the
 * popup goes away.
 */
package unnamed;

import android.content.Context;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ListPopupWindow;

public class AnchoredPopup extends ListPopupWindow {
    public AnchoredPopup(Context context) {
        super(context);
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        super.show();
        // A show while already showing only updates the position; the listeners are set once.
        if (wasShowing) {
            return;
        }
        ViewTreeObserver observer = getAnchorView().getViewTreeObserver();
        if (observer != null) {
            LayoutChangeListener layoutListener = new LayoutChangeListener(this);
            observer.addOnGlobalLayoutListener(layoutListener);
            setOnDismissListener(new PopupDismissListener(this, layoutListener));
        }
    }
}
