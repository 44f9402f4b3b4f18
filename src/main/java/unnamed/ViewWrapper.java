/*
 * A view handed around on its own; TaskRunnable2 kind 24 takes it out of its parent.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
