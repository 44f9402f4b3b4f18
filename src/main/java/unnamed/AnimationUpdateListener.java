/*
 * Follows a running animation; kind 0: the animated int value becomes the height of the view
 * (target), which is laid out again, so the view shrinks or grows with the animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final byte kind;

    public AnimationUpdateListener(View target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        target.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        target.requestLayout();
    }
}
