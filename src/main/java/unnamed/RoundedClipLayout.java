/*
 * A layout that clips its children to a rounded rectangle while A, the clip path, is set. B holds
 * the eight corner radii (x and y of each corner) last used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedClipLayout extends FrameLayout {
    public Path A;
    public float[] B = new float[8];

    public RoundedClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float[] getCornerRadii() {
        return B;
    }

    /** Clips to bounds with the given eight radii and redraws. */
    public void updateClip(Rect bounds, float[] radii) {
        Path path = new Path();
        path.addRoundRect(new RectF(bounds), radii, Path.Direction.CW);
        A = path;
        B = radii;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (A == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(A);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
