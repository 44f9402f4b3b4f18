/*
 * Something drawn over hostView that fades in and out through animator, a 0-to-1 value animator.
 * animationState tells where that fade stands (0 when settled hidden, 2 when settled shown), and
 * setState moves it to a new state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class AnimatedView {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final View hostView;
    public int animationState;

    public AnimatedView(View hostView) {
        this.hostView = hostView;
    }

    public abstract void setState(int state);
}
