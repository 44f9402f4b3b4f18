/*
 * Animator listener with two behaviours, picked by the constructor and stored in mode. Mode 0
 * cross-fades between two views, and mode 1 keeps an AnimationOwner's state in step with the
 * animator. onAnimationStart prepares views or records the running animator, and onAnimationEnd
 * finishes the views or clears that record. Both callbacks must fire, start first, for the views
 * or owner to end in a consistent state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    /**
     * owner and view hold different types per mode: two Views in mode 0, and an AnimationOwner
     * plus an ObjectHolder that may be null in mode 1.
     */
    public final Object owner;
    public final Object view;
    public final boolean show;

    public FadeAnimatorListener(boolean show, View view, View view2) {
        this.mode = 0;
        this.show = show;
        this.view = view;
        this.owner = view2;
    }

    public FadeAnimatorListener(AnimationOwner animationOwner, boolean show, ObjectHolder taskHolder) {
        this.mode = 1;
        this.owner = animationOwner;
        this.show = show;
        this.view = taskHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimationOwner animationOwner;
        switch (this.mode) {
            case 0:
                // Only a hide is finished here: view becomes INVISIBLE and owner is restored to
                // full alpha and VISIBLE. A show needs nothing more because onAnimationStart
                // already set it up.
                if (!this.show) {
                    ((View) this.view).setVisibility(4);
                    ((View) this.owner).setAlpha(1.0f);
                    ((View) this.owner).setVisibility(0);
                    return;
                }
                return;
            default:
                animationOwner = (AnimationOwner) this.owner;
                animationOwner.animationState = 0;
                animationOwner.runningAnimator = null;
                // A null ObjectHolder means there is nothing to notify; otherwise its first element
                // is completed after the owner's state has been reset.
                if (this.view != null) {
                    ((CompletionTarget) ((ObjectHolder) this.view).first).complete();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AnimationOwner animationOwner;
        switch (this.mode) {
            case 0:
                // Only a show is prepared at start: view turns VISIBLE while owner starts fully
                // transparent and INVISIBLE, ready to fade in.
                if (this.show) {
                    ((View) this.view).setVisibility(0);
                    ((View) this.owner).setAlpha(0.0f);
                    ((View) this.owner).setVisibility(4);
                    return;
                }
                return;
            default:
                animationOwner = (AnimationOwner) this.owner;
                animationOwner.targetView.internalSetVisibility(0, this.show);
                // State 2 with the animator stored marks an animation in progress until
                // onAnimationEnd sets the state back to 0 and drops the reference.
                animationOwner.animationState = 2;
                animationOwner.runningAnimator = animation;
                return;
        }
    }
}
