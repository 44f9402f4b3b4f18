/*
 * Animator listener that, when a change animation ends, puts the view back in its resting state
 * and tells the owning ListItemAnimator that one holder of a HolderChange has finished. The kind
 * byte picks the holder: 0 for oldHolder, anything else for newHolder.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final HolderChange item;
    public final ListItemAnimator owner;
    public final byte kind;

    public AnimatorEndListener(ListItemAnimator owner, HolderChange item, ViewPropertyAnimator animator, View view, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {

        }
    }

    private void onRepeatAnimation(Animator animator) {
        switch (kind) {

        }
    }

    private void onCancelAnimation(Animator animator) {
        switch (kind) {

        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        switch (kind) {
            case 0: {
                // Detaching the listener and resetting alpha to 1 and both translations to 0
                // leaves the view unanimated for its next use; the holder is then dropped from
                // changeAnimations before dispatchFinishedWhenDone runs.
                this.animator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0);
                view.setTranslationY(0);

                owner.dispatchAnimationFinished(item.oldHolder);
                owner.changeAnimations.remove(item.oldHolder);
                owner.dispatchFinishedWhenDone();
            }
            break;
            // Every kind other than 0 lands here and finishes newHolder instead of oldHolder.
            default: {
                this.animator.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0);
                view.setTranslationY(0);

                owner.dispatchAnimationFinished(item.newHolder);
                owner.changeAnimations.remove(item.newHolder);
                owner.dispatchFinishedWhenDone();
            }
            break;
        }
    }

    public final ViewPropertyAnimator animator;
    public final View view;
}
