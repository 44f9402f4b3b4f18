/*
 * Builds a FocusPoint by mapping a point through the transform matrix held by the FocusPointState
 * subclass, then attaching the given size and the factory's aspect ratio.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;

public abstract class FocusPointFactory {
    public Rational aspectRatio;

    /**
     * The cast requires every instance to be a FocusPointState. The matrix is read and applied
     * under its lock, and mapPoints overwrites the array in place. With no matrix the shared
     * default point is used and x and y are ignored.
     */
    public final FocusPoint createMeteringPoint(float x, float y, float size) {
        FocusPointState state = (FocusPointState) this;
        float[] points = {x, y};
        PointF result;
        synchronized (state) {
            Matrix matrix = state.matrix;
            if (matrix == null) {
                result = FocusPointState.defaultFocusPoint;
            } else {
                matrix.mapPoints(points);
                result = new PointF(points[0], points[1]);
            }
        }
        float transformedX = result.x;
        float transformedY = result.y;
        Rational ratio = this.aspectRatio;

        FocusPoint point = new FocusPoint();
        point.x = transformedX;
        point.y = transformedY;
        point.size = size;
        point.aspectRatio = ratio;
        return point;
    }
}
