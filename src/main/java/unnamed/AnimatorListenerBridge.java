/*
 * Turns a property animator's callbacks into ViewAnimationListener calls that carry the animated
 * view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Each callback drops the Animator it receives and passes on the view given at construction, so
 * the listener learns which view's animation started, ended or was cancelled.
 */
public final class AnimatorListenerBridge extends AnimatorListenerAdapter {
    public final ViewAnimationListener listener;
    public final View view;

    public AnimatorListenerBridge(ViewAnimationListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancelled animator also reports its end afterwards, so the listener hears
        // onAnimationCancel and then onAnimationEnd for the same view.
        this.listener.onAnimationCancel(this.view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onAnimationEnd(this.view);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onAnimationStart(this.view);
    }
}
