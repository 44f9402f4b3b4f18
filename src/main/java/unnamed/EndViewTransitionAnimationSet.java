/*
 * Wraps one animation so that a child leaving parent keeps being drawn until the animation is
 * over, then calls parent.endViewTransition for it. The constructor posts this runnable straight
 * away. run posts itself again while frames keep asking for transformations, and ends the
 * transition once the animation has finished or a full post cycle passes with no frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class EndViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public boolean animationFinished;
    public final ViewGroup parent;
    public boolean redrawPending = true;
    public final View child;
    public boolean transitionEnded;

    public EndViewTransitionAnimationSet(Animation animation, ViewGroup parent, View child) {
        super(false);
        this.parent = parent;
        this.child = child;
        addAnimation(animation);
        parent.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t) {
        // Any frame request marks the set as still drawing, so the next run waits another cycle.
        redrawPending = true;
        if (animationFinished) {
            // After the animation finishes, this keeps reporting more frames until run has ended
            // the transition.
            return !transitionEnded;
        }

        if (!super.getTransformation(currentTime, t)) {
            animationFinished = true;
            OneShotPreDrawListener.add(parent, this);
        }

        return true;
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        redrawPending = true;
        if (animationFinished) {
            return !transitionEnded;
        }

        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            animationFinished = true;
            OneShotPreDrawListener.add(parent, this);
        }

        return true;
    }

    @Override
    public void run() {
        // Example: a run that comes after a drawn frame finds redrawPending true, clears it and
        // posts again. If no frame arrives before the next run, that run ends the transition.
        if (animationFinished || !redrawPending) {
            parent.endViewTransition(child);
            transitionEnded = true;
        } else {
            redrawPending = false;
            parent.post(this);
        }
    }
}
