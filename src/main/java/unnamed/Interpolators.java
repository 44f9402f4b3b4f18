/*
 * Interpolators shared by the animations: constant speed, and the standard easing curve.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class Interpolators {
    public static final Interpolator LINEAR = new LinearInterpolator();
    public static final Interpolator EASING = new FastOutSlowInInterpolator();

    private Interpolators() {
    }
}
