/*
 * A point to focus or meter on, in normalised sensor coordinates, with the size of the region
 * around it and the aspect ratio of that region.
 */
package unnamed;

import android.util.Rational;

public final class FocusPoint {
    public float x;
    public float y;
    public float size;
    public Rational aspectRatio;
}
