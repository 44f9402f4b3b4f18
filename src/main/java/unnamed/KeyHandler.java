/*
 * Layout listener a GridRowHolder builds for itself (kind 0): each layout of the view it is added
 * to checks the grid's edges again.
 */
package unnamed;

import android.view.View;

public final class KeyHandler implements View.OnLayoutChangeListener {
    public final GridRowHolder holder;
    public final byte kind;

    public KeyHandler(GridRowHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        holder.alignEdges();
    }
}
