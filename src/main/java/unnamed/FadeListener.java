/*
 * Ends the fade-out of an action-mode bar (kind 2): hides the bar, dismisses its popup or lets its
 * parent lay out again, forgets the fade and asks for insets again.
 */
package unnamed;

import android.view.View;

public final class FadeListener implements ViewAnimationListener {
    public final ActivityDelegate host;
    public final byte kind;

    public FadeListener(ActivityDelegate host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        host.actionModeView.setVisibility(View.GONE);
        if (host.actionModePopup != null) {
            host.actionModePopup.dismiss();
        } else if (host.actionModeView.getParent() instanceof View) {
            ((View) host.actionModeView.getParent()).requestApplyInsets();
        }
        if (host.fadeAnimation != null) {
            host.fadeAnimation.setListener2(null);
            host.fadeAnimation = null;
        }
        host.subDecor.requestApplyInsets();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
