/*
 * On every animation frame, sets the preview container's top, left and right margins to a fixed
 * value and its bottom margin to the animated integer times a factor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PreviewFragment owner;

    public MarginAnimatorListener(PreviewFragment owner, int topMargin, float bottomFactor) {
        this.owner = owner;
        this.topMargin = topMargin;
        this.bottomFactor = bottomFactor;
    }

    public final int topMargin;
    public final float bottomFactor;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        String tag = PreviewFragment.TAG;
        PreviewBinding binding = owner.binding;
        if (binding != null) {
            View view = binding.previewContainer;
            Object animatedValue = animation.getAnimatedValue();
            int value = (Integer) animatedValue;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)lp;
            int newBottomMargin = (int)(value * this.bottomFactor);
            params.setMargins(this.topMargin, this.topMargin, this.topMargin, newBottomMargin);
            view.setLayoutParams((ViewGroup.LayoutParams)params);
        }
    }
}
