/*
 * State of a predictive back gesture on the search view: the back event in progress (null when
 * none), the bounds the view had when expanded and collapsed (null until known), and the corner
 * radius of the expanded view.
 */
package unnamed;

import android.graphics.Rect;

import androidx.activity.BackEventCompat;

public final class SearchBackHelper {
    public BackEventCompat backEvent;
    public Rect expandedBounds;
    public Rect collapsedBounds;
    public float expandedCornerRadius;

    /** The expanded corner radius for each of the eight corner values. */
    public float[] expandedCornerRadii() {
        float r = expandedCornerRadius;
        return new float[]{r, r, r, r, r, r, r, r};
    }
}
