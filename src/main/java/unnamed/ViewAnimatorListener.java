/*
 * Shows the given view again once the animation it listens to ends; a null view is left alone.
 * kind records which animation the listener was made for.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final byte kind;

    public ViewAnimatorListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.view != null) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
