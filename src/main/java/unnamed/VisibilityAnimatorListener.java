/*
 * Keeps a view's visibility and one float property in step with an animator. The view becomes
 * visible on construction and on resume, and takes endVisibility when the animation ends or
 * pauses. The property is parked at hiddenValue while paused and set to shownValue afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Property;
import android.view.View;

import com.google.android.material.R;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final View target;
    public final byte endVisibility;
    public final Property property;
    public final float shownValue;
    public final float hiddenValue;
    public boolean cancelled = false;
    public float pausedValue;

    public VisibilityAnimatorListener(View target, Property property, float shownValue, float hiddenValue, int endVisibility) {
        this.property = property;
        this.target = target;
        this.shownValue = shownValue;
        this.hiddenValue = hiddenValue;
        this.endVisibility = (byte) endVisibility;
        // The view is made visible at construction so the animation can be seen from its start,
        // before any callback fires.
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        View view = this.target;
        // Stores the current translation pair, x then y, under the snapshot tag before the
        // property is reset.
        view.setTag(R.id.mtrl_motion_snapshot_view, new float[]{view.getTranslationX(), view.getTranslationY()});
        this.property.set(view, this.shownValue);
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Skipped after a cancel, which already set shownValue; the end visibility is applied
        // either way.
        if (!this.cancelled) {
            this.property.set(this.target, this.shownValue);
        }
        this.target.setVisibility(this.endVisibility);
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        Property property = this.property;
        View view = this.target;
        // The property must yield a Float. The current value is kept so that resume can restore
        // it.
        this.pausedValue = (Float) property.get(view);
        property.set(view, this.hiddenValue);
        view.setVisibility(this.endVisibility);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        this.property.set(this.target, this.pausedValue);
        this.target.setVisibility(View.VISIBLE);
    }
}
