/*
 * Cross-fades the search bar's text into the search view's edit text as the animation runs (kind
 * 12); the owner's target is the SearchTransitionState.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class UpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final DispatchAdapter owner;
    public final int kind;

    public UpdateCallback(DispatchAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SearchTransitionState state = (SearchTransitionState) owner.getTarget();
        float fraction = animation.getAnimatedFraction();
        state.editText.setAlpha(fraction);
        if (state.searchBar != null) {
            state.searchBar.getTextView().setAlpha(1f - fraction);
        }
    }
}
