/*
 * Keeps a FrameAnimationHandler's durationScale equal to the system's animator duration scale
 * (API 33 and later tell of changes).
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleChangeListener implements ValueAnimator.DurationScaleChangeListener {
    public final FrameAnimationHandler handler;

    public ScaleChangeListener(FrameAnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onChanged(float scale) {
        handler.durationScale = scale;
    }
}
