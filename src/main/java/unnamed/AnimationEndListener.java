/*
 * Acts when an animation ends; kind 1: the view collapsed by the animation (target) is hidden
 * (GONE), so it takes no space once its height reached 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final View target;
    public final byte kind;

    public AnimationEndListener(View target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        target.setVisibility(View.GONE);
    }
}
