/*
 * Turns the point at index of a series into a graphics PointF.
 */
package unnamed;

import android.graphics.PointF;

public interface PointConverter {
    PointF toPointF(FocusPoint point, int index);
}
