/*
 * A mutable pair of left and top coordinates. It is built directly or refreshed from a
 * ViewTarget's view through setFrom.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
    public int left;
    public int top;

    public ViewBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public final void setFrom(ViewTarget viewTarget) {
        View view = viewTarget.view;
        // Only the view's left and top are stored.
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ViewBounds() {}
}
