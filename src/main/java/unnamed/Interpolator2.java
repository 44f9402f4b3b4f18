/*
 * One of Material's standard easing curves: kind 1 accelerates from rest (fast out, linear in),
 * kind 0 decelerates to rest (linear out, slow in), and a given curve, such as DEFAULT_SPEC (fast
 * out, slow in), is used as it is.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolator2 implements Interpolator {
    public static final Interpolator DEFAULT_SPEC = new FastOutSlowInInterpolator();
    public final Interpolator curve;

    public Interpolator2(byte kind) {
        this.curve = kind == 1 ? new FastOutLinearInInterpolator() : new LinearOutSlowInInterpolator();
    }

    public Interpolator2(Interpolator curve) {
        this.curve = curve;
    }

    @Override
    public float getInterpolation(float input) {
        return this.curve.getInterpolation(input);
    }
}
