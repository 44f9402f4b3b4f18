/*
 * Scroll listener of a GridRowHolder's grid (kind 2): every scroll checks the grid's edges again.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RowScrollListener extends RecyclerView.OnScrollListener {
    public final GridRowHolder holder;
    public final byte kind;

    public RowScrollListener(GridRowHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        holder.alignEdges();
    }
}
