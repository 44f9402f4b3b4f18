/*
 * Reveals the search view's edit text by widening its clip: each frame's int value becomes the
 * right edge of mask (kind 2). The owner's target is the SearchTransitionState.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class RectUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final DispatchAdapter owner;
    public final Rect mask;
    public final int kind;

    public RectUpdateCallback(DispatchAdapter owner, Rect mask, int kind) {
        this.owner = owner;
        this.mask = mask;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SearchTransitionState state = (SearchTransitionState) owner.getTarget();
        mask.right = (Integer) animation.getAnimatedValue();
        state.editText.setClipBounds(mask);
    }
}
