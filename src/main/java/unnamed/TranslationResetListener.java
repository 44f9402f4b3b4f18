/*
 * Animator listener that runs when its animation ends. It snaps the target's view back to zero
 * horizontal translation, then tells the controller to update with offset zero and the stored
 * visibility and duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationResetListener extends AnimatorListenerAdapter {
    public final TranslationController target;
    public final boolean visible;
    public final int duration;

    public TranslationResetListener(TranslationController target, boolean visible, int duration) {
        super();
        this.target = target;
        this.visible = visible;
        this.duration = duration;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TranslationController target2 = this.target;
        target2.view.setTranslationX(0.0f);
        target2.update(0.0f, visible, duration);
    }
}
