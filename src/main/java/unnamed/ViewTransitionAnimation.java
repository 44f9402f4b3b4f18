/*
 * Animates one float on an AnimatedContainerView by linear interpolation, with animationType
 * choosing whether it drives child alpha, the secondary fraction or the primary fraction.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public final class ViewTransitionAnimation extends Animation {
    public final AnimatedContainerView view;
    public final float from;
    public final float delta;
    public final byte animationType;

    public ViewTransitionAnimation(AnimatedContainerView view, float from, float to, byte animationType) {
        this.animationType = animationType;
        // All branches store the same values; delta lets each frame compute from + delta * time,
        // so going from 0.2 to 1.0 at time 0.5 gives 0.6.
        switch (animationType) {
            case 1:
                this.view = view;
                this.from = from;
                this.delta = to - from;
                break;
            case 2:
                this.view = view;
                this.from = from;
                this.delta = to - from;
                break;
            default:
                this.view = view;
                this.from = from;
                this.delta = to - from;
                break;
        }
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (animationType) {
            // Type 0 stores the alpha on the container and applies it to every view in alphaViews
            // on each frame.
            case 0:
                AnimatedContainerView view = this.view;
                ArrayList alphaManagedViews = view.alphaViews;
                view.childAlpha = this.from + this.delta * interpolatedTime;

                for (int i = 0; i < alphaManagedViews.size(); i++) {
                    View alphaView = (View) alphaManagedViews.get(i);
                    alphaView.setAlpha(view.childAlpha);
                }
                break;
            case 1:
                // Type 1 writes secondaryFraction; any other type, including 2, writes
                // primaryFraction, and both request a new layout pass so the changed fraction is
                // used.
                this.view.secondaryFraction = this.from + this.delta * interpolatedTime;
                this.view.requestLayout();
                break;
            default:
                this.view.primaryFraction = this.from + this.delta * interpolatedTime;
                this.view.requestLayout();
                break;
        }

    }
}
