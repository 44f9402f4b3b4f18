/*
 * One-shot layout listener for HomeActivity's TwoPaneLayout. On the first layout pass it removes
 * itself and decides what to show, based on whether the layout can collapse. The mode byte picks
 * one of two behaviours.
 */
package unnamed;

import android.view.View;

import cx.ring.client.HomeActivity;
import cx.ring.views.twopane.TwoPaneLayout;

public final class HomeLayoutListener implements View.OnLayoutChangeListener {
    public final byte mode;
    public final HomeActivity activity;

    public HomeLayoutListener(HomeActivity homeActivity, byte mode2) {
        this.mode = mode2;
        this.activity = homeActivity;
    }

    @Override
    public final void onLayoutChange(final View view, final int i, final int i2, final int i3, final int i4, final int i5, final int i6, final int i7, final int i8) {
        final byte mode = this.mode;
        final HomeActivity activity = this.activity;
        view.getClass();
        switch (mode) {
            case 0:
                // Removed before acting, so the pane choice runs on only the first layout pass.
                view.removeOnLayoutChangeListener(this);
                final TwoPaneLayout twoPaneLayout = (TwoPaneLayout)view;
                boolean collapsible = twoPaneLayout.isCollapsible;
                ExportPresenter presenter = activity.presenter;
                // Collapsible with no presenter shows the start pane, and collapsible with a
                // presenter shows the end pane. Not collapsible with no presenter shows the home
                // content plus the end pane. Not collapsible with a presenter changes nothing.
                if (collapsible) {
                    if (presenter == null) {
                        twoPaneLayout.showStartPane();
                    } else {
                        twoPaneLayout.showEndPane();
                    }
                } else if (presenter == null) {
                    activity.showHomeContent();
                    twoPaneLayout.showEndPane();
                }
                return;
            default:
                // Every mode other than 0 only shows the home content, and only when the layout
                // cannot collapse.
                view.removeOnLayoutChangeListener(this);
                boolean bl = !((TwoPaneLayout)view).isCollapsible;
                if (bl) {
                    activity.showHomeContent();
                    return;
                }
                return;
        }
    }

}
