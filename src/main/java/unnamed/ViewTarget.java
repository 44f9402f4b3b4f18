/*
 * The view whose bounds a ViewBounds reads.
 */
package unnamed;

import android.view.View;

public class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
