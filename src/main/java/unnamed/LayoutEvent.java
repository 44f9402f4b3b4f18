/*
 * A view was laid out: view is the view that got its new bounds.
 */
package unnamed;

import android.view.View;

public final class LayoutEvent {
    public final View view;

    public LayoutEvent(View view) {
        this.view = view;
    }
}
