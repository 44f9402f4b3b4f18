/*
 * Runs an indeterminate progress animation with two ObjectAnimators that drive the same
 * animationFraction property. One loops from 0 to 1 forever; the other is a one-shot that runs to
 * 1. ensureAnimators creates both lazily, and prepare and reset call it before touching them. Base
 * durations are 1800 ms scaled by spec.durationScale. resetSegments clears the index and resets
 * every segment from the spec.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class IndeterminateProgressDelegate extends ComponentPresenter {
    public static final int[] TRIM_END_OFFSETS = {533, 567, 850, 750};
    public static final int[] TRIM_START_OFFSETS = {1267, 1000, 333, 0};
    public final IndeterminateSpec spec;
    public int index = 0;
    /**
     * The fraction the one-shot end run starts from when onRecycle finishes the cycle.
     */
    public float startFraction;
    public final Interpolator[] interpolators;
    public ObjectAnimator startAnimator;
    public ObjectAnimator endAnimator;
    public boolean started;
    public AnimationEndCallback callback = null;
    /**
     * Property object through which both animators read and write animationFraction.
     */
    public static final FloatProperty ANIMATION_FRACTION = new FloatProperty(Float.class, "animationFraction", (byte) 16);

    public IndeterminateProgressDelegate(Context context, IndeterminateSpec spec) {
        super(2);
        this.spec = spec;
        // Loads four interpolators from fixed resource ids using the given context.
        this.interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, 2130772001), AnimationUtils.loadInterpolator(context, 2130772002), AnimationUtils.loadInterpolator(context, 2130772003), AnimationUtils.loadInterpolator(context, 2130772004)};
    }

    @Override
    public final void onCustomize(AnimationEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRegister() {
        // Stops the looping animator if it has been created; calling this before ensureAnimators
        // does nothing.
        ObjectAnimator objectAnimator = this.startAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void onRecycle() {
        ObjectAnimator objectAnimator = this.endAnimator;
        // Does nothing if the end animator was never created or is already running, so a repeat
        // call cannot restart it.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        onRegister();
        // If the indicator is not visible, the looping animator is still cancelled but the end run
        // does not start.
        if (((IndicatorView) this.primary).isVisible()) {
            objectAnimator.setFloatValues(this.startFraction, 1.0f);
            // The duration covers only the remaining part of the cycle. For example, startFraction
            // 0.25 gives 0.75 × 1800 = 1350 ms; the 1800 here is not scaled by durationScale.
            objectAnimator.setDuration((long) ((1.0f - this.startFraction) * 1800.0f));
            objectAnimator.start();
        }
    }

    @Override
    public final void prepare() {
        // Creates the animators first; starting the loop without this would hit null on first use.
        ensureAnimators();
        resetSegments();
        this.startAnimator.start();
    }

    @Override
    public final void reset() {
        ensureAnimators();
        ObjectAnimator objectAnimator = this.startAnimator;
        ProgressSpec spec = this.spec;
        // Reapplies durations so a changed durationScale takes effect on both animators.
        objectAnimator.setDuration((long) (spec.durationScale * 1800.0f));
        this.endAnimator.setDuration((long) (spec.durationScale * 1800.0f));
        resetSegments();
    }

    @Override
    public final void onRelease() {
        this.callback = null;
    }

    public final void ensureAnimators() {
        ProgressSpec spec = this.spec;
        if (this.startAnimator == null) {
            this.startAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0f, 1.0f});
            this.startAnimator.setDuration((long) (spec.durationScale * 1800.0f));
            this.startAnimator.setInterpolator(null);
            // A repeat count of -1 is ObjectAnimator.INFINITE, and a null interpolator gives
            // linear timing, so the loop runs steadily until it is cancelled.
            this.startAnimator.setRepeatCount(-1);
            this.startAnimator.addListener(new IndicatorAnimatorListener(this, (byte) 0));
        }
        if (this.endAnimator == null) {
            // With only one value, the animator starts from the property's current value and runs
            // to 1.
            this.endAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{1.0f});
            this.endAnimator.setDuration((long) (spec.durationScale * 1800.0f));
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new IndicatorAnimatorListener(this, (byte) 1));
        }
    }

    public final void resetSegments() {
        this.index = 0;
        ArrayList list = (ArrayList) this.secondary;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object segment = list.get(i);
            i++;
            ((TransformParams) segment).width = this.spec.colors[0];
        }
    }
}
