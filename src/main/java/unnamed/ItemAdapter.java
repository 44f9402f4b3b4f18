/*
 * The RecyclerView adapter base the app's list adapters extend.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter {
    /** Redraws every row. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
