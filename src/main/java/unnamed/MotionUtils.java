/*
 * Holds shared animation interpolators and small interpolation helpers. lerpInRange clamps an
 * input to a range and maps it to a fraction before calling lerp. lerpInt rounds an interpolated
 * int to the nearest whole number.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class MotionUtils {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
    public static final Interpolator2 EASE_IN = new Interpolator2((byte) 1);
    public static final Interpolator2 EASE_OUT = new Interpolator2((byte) 0);
    public static final Interpolator2 FAST_OUT_SLOW_IN = new Interpolator2(Interpolator2.DEFAULT_SPEC);
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return Messages.interpolate(f2, f, f3, f);
    }

    public static float lerpInRange(float f, float f2, float f3, float f4, float f5) {
        // Inputs at or below f3 give f and at or above f4 give f2. For f=0, f2=10, f3=100, f4=200,
        // f5=150 the fraction is 0.5, which is passed to lerp.
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(int a, float progress, int b) {
        // Example: a=10, b=20, progress=0.25 gives round(2.5)=3, so the result is 13; progress
        // values outside 0..1 extrapolate past a or b.
        return Math.round(progress * (b - a)) + a;
    }
}
