/*
 * Owns the show/hide animation of a floating button: animationState is 0 when no animation runs
 * and 2 while one shows or hides it, and runningAnimator is that animation while it runs.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.internal.VisibilityAwareImageButton;

public class AnimationOwner {
    public final VisibilityAwareImageButton targetView;
    public int animationState;
    public Animator runningAnimator;

    public AnimationOwner(VisibilityAwareImageButton targetView) {
        this.targetView = targetView;
    }
}
