/*
 * Layout parameters of a ConstraintLayout2 child: the ConstraintLayout parameters plus the view
 * properties a constraint set records for it. r0 is the alpha, t0 the elevation (s0 tells whether
 * XML gave one), u0, v0 and w0 the rotation and its X and Y parts, x0 and y0 the scales, z0 and
 * A0 the transform pivot, B0, C0 and D0 the translation. ConstraintLayout2 sets their defaults.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutParams extends ConstraintLayout.LayoutParams {
    public float r0;
    public boolean s0;
    public float t0;
    public float u0;
    public float v0;
    public float w0;
    public float x0;
    public float y0;
    public float z0;
    public float A0;
    public float B0;
    public float C0;
    public float D0;

    /** Wraps its content on both axes. */
    public ConstraintLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public ConstraintLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
