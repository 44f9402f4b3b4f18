/*
 * Cross-fades two action menus as an animation runs: the first fades out while the second fades
 * in. Either may be null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class MenuCrossFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final View from;
    public final View to;

    public MenuCrossFadeListener(View from, View to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        if (from != null) {
            from.setAlpha(1f - fraction);
        }
        if (to != null) {
            to.setAlpha(fraction);
        }
    }
}
