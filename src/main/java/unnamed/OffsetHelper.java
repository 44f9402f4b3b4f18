/*
 * Moves a view by an offset from where its last layout put it: layoutTop and layoutLeft are that
 * position, offsetTop and offsetLeft the offsets wanted, and applyOffsets moves the view so that
 * its edges sit exactly that far from the layout position.
 */
package unnamed;

import android.view.View;

public final class OffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public OffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        view.offsetTopAndBottom(this.offsetTop - (view.getTop() - this.layoutTop));
        view.offsetLeftAndRight(this.offsetLeft - (view.getLeft() - this.layoutLeft));
    }

    /**
     * Returns whether the offset changed; an unchanged offset moves nothing.
     */
    public final boolean setTopAndBottomOffset(int offset) {
        if (this.offsetTop == offset) {
            return false;
        }
        this.offsetTop = offset;
        applyOffsets();
        return true;
    }
}
