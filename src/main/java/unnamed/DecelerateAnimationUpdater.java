/*
 * Animates a row's zoom with a TimeAnimator. On each tick, elapsed time becomes a fraction of the
 * duration read from resources, eased by a decelerate curve. The eased value gives start plus
 * fraction times delta, which the row presenter sets as the row's select level. startValue and
 * deltaValue must be set before the animator starts, since the constructor
 * leaves them at 0.
 */
package unnamed;

import android.animation.TimeAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.leanback.R;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

/**
 * Moves a row's zoom from {@link #startValue} by {@link #deltaValue} along a decelerating curve.
 */
public final class DecelerateAnimationUpdater implements TimeAnimator.TimeListener {

    /**
     * A factor of 2 gives a stronger ease-out than the default decelerate curve.
     */
    public static final DecelerateInterpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator(2);

    public final TimeAnimator animator;

    public final RowPresenter presenter;

    public final Presenter.ViewHolder model;
    public final int durationMs;

    public final DecelerateInterpolator interpolator;
    public float startValue;

    public float deltaValue;

    public DecelerateAnimationUpdater(ItemBridgeAdapter.ViewHolder viewHolder) {
        this.animator = new TimeAnimator();
        this.presenter = (RowPresenter) viewHolder.getPresenter();
        this.model = viewHolder.getViewHolder();
        animator.setTimeListener(this);
        durationMs = viewHolder.itemView
                .getResources()
                .getInteger(R.integer.lb_browse_rows_anim_duration);
        interpolator = DEFAULT_INTERPOLATOR;
    }

    @Override
    public final void onTimeUpdate(
            TimeAnimator animation, long totalTime, long deltaTime) {
        if (animator.isRunning()) {
            long currentOffset = totalTime;
            float fraction;

            // Once elapsed time reaches the duration, the animator is ended and the fraction
            // clamped to 1, so the last frame lands exactly on start plus delta.
            boolean checkedOffset = currentOffset >= durationMs;
            if (checkedOffset) {
                animator.end();
                fraction = 1;
            } else {
                long rounded = currentOffset;
                // For example, a 300 ms duration at 150 ms elapsed gives a fraction of 0.5, eased
                // to 1 − 0.5^4 = 0.9375 by this interpolator.
                double fractional = rounded / (double) durationMs;
                fraction = (float) fractional;
            }
            float x1
                    = this.interpolator != null ? this.interpolator.getInterpolation(fraction)
                    : fraction;
            float pos = x1 * this.deltaValue + this.startValue;
            RowPresenter p = this.presenter;
            // The row holder is looked up from the model on every tick rather than cached.
            p.setSelectLevel(this.model, pos);
        }
    }
}
