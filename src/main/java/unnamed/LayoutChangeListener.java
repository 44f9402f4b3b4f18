/*
 * Follows the layout of an AnchoredPopup's anchor: once the anchor is no longer shown the popup is
 * dismissed, otherwise it is shown again at the anchor's new place.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnchoredPopup popup;

    public LayoutChangeListener(AnchoredPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGlobalLayout() {
        if (!this.popup.getAnchorView().isShown()) {
            this.popup.dismiss();
        } else {
            this.popup.show();
        }
    }
}
