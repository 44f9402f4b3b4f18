/*
 * When the anchored popup is dismissed, removes the layout listener from the anchor view's tree
 * observer. Without this, the listener would keep receiving that view's layout passes after the
 * popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final AnchoredPopup host;
  public final LayoutChangeListener layoutListener;

  @Override
  public final void onDismiss() {
    ViewTreeObserver observer = this.host.getAnchorView().getViewTreeObserver();
    if (observer != null) {
      observer.removeGlobalOnLayoutListener(this.layoutListener);
    }
  }

  public PopupDismissListener(AnchoredPopup host_, LayoutChangeListener layoutListener_) {
    this.host = host_;
    this.layoutListener = layoutListener_;
  }
}
