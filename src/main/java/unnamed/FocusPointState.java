/*
 * Holds a matrix, a bounds rectangle and the owning PhotoDetectorHost, with a shared default focus
 * point at (2, 2).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

public final class FocusPointState extends FocusPointFactory {
    public static final PointF defaultFocusPoint = new PointF(2f, 2f);
    public Matrix matrix;
    public Rect bounds;

    public final PhotoDetectorHost owner;

    public FocusPointState(PhotoDetectorHost host) {
        // The matrix stays null until it is assigned.
        this.matrix = null;
        this.bounds = null;
        this.owner = host;
    }
}
