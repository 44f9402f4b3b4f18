/*
 * Clips the search view's root to the animated bounds, rounding its corners from the search bar's
 * corner size towards the expanded radii as the animation advances.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class CornerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DispatchAdapter owner;
    public final float cornerSize;
    public final float[] endRadii;
    public final Rect bounds;

    public CornerUpdateListener(DispatchAdapter owner, float cornerSize, float[] endRadii, Rect bounds) {
        this.owner = owner;
        this.cornerSize = cornerSize;
        this.endRadii = endRadii;
        this.bounds = bounds;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SearchTransitionState state = (SearchTransitionState) owner.getTarget();
        float fraction = animation.getAnimatedFraction();
        float[] radii = new float[endRadii.length];
        for (int i = 0; i < radii.length; i++) {
            radii[i] = cornerSize + (endRadii[i] - cornerSize) * fraction;
        }
        state.rootLayout.updateClip(bounds, radii);
    }
}
