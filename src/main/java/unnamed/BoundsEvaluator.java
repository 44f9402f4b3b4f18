/*
 * Animates a Rect between two bounds, writing each frame into the shared Rect given.
 */
package unnamed;

import android.animation.RectEvaluator;
import android.graphics.Rect;

public final class BoundsEvaluator extends RectEvaluator {
    public BoundsEvaluator(Rect reuseRect) {
        super(reuseRect);
    }
}
