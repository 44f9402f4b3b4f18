/*
 * Animator listener whose mode byte picks how it treats its target. Mode 0 shows or hides a plain
 * View, mode 1 settles an AnimatedView's state when its animator ends, and mode 2 makes a FadeView
 * visible. The flag lets end handling tell a finished run from a cancelled one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final Object target;
    /**
     * In mode 0 this is the wanted visibility, and in modes 1 and 2 it marks a cancel.
     */
    public boolean flag;
    public final byte mode;

    public AnimatorStateListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
        flag = false;
    }

    public AnimatorStateListener(View view, boolean visible) {
        mode = 0;
        target = view;
        flag = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 1:
                flag = true;
                return;
            case 2:
                flag = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // Hiding uses 4, View.INVISIBLE, so the view keeps its layout space.
                if (!flag) {
                    ((View) target).setVisibility(4);
                    return;
                }
                return;
            case 1:
                AnimatedView animatedView = (AnimatedView) target;
                // A cancelled run only clears the flag and leaves the state as it is. Otherwise an
                // animated value of 0 resets state to 0, and any other value stores 2 and redraws
                // hostView.
                if (flag) {
                    flag = false;
                } else if (((Float) animatedView.animator.getAnimatedValue()).floatValue() == 0.0f) {
                    animatedView.animationState = 0;
                    animatedView.setState(0);
                } else {
                    animatedView.animationState = 2;
                    animatedView.hostView.invalidate();
                }
                return;
            default:
                FadeView fadeView = (FadeView) target;
                // Only a run that was not cancelled applies visibility 0, View.VISIBLE.
                if (!flag) {
                    fadeView.setVisibility(0);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                if (flag) {
                    ((View) target).setVisibility(0);
                    return;
                }
                return;
            case 2:
                ((FadeView) target).setVisibility(0);
                // Clears any cancel mark left over from an earlier run.
                flag = false;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
