/*
 * Passes the differ's inserts, removals, moves and changes on to the adapter's notify methods.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each callback maps to the adapter notify method with the same arguments. For example,
 * onRemoved(3, 2) reports rows 3 and 4 gone. The adapter's data must already match before these
 * calls arrive.
 */
public final class AdapterListUpdateCallback implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;
    /**
     * kind is stored, but none of the methods below read it.
     */
    public final byte kind;

    public AdapterListUpdateCallback(RecyclerView.Adapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public final void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // payload is passed on unchanged. A null payload asks RecyclerView for a full rebind of
        // those rows.
        this.adapter.notifyItemRangeChanged(position, count, payload);
    }
}
