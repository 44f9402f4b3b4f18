/*
 * Quintic easing curve. Tag 0 eases in as f⁵, and any other tag eases out as (f−1)⁵+1. Both curves
 * map 0 to 0 and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintInterpolator implements Interpolator {
    public final byte type;

    public QuintInterpolator(byte b) {
        this.type = b;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.type) {
            case 0:
                return f * f * f * f * f;
            default:
                // For example, f = 0.5 gives f2 = −0.5 and −0.03125 + 1 = 0.96875.
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
