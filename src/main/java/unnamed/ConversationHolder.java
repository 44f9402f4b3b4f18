/*
 * A row of ConversationAdapter: exactly one of its two bindings is set, avatarViews for a contact
 * header row and chipViews for a device connection row.
 */
package unnamed;

import android.view.View;

public final class ConversationHolder extends RecyclerViewHolder {
    public final LayoutState avatarViews;
    public final TransferListener chipViews;
    /** The list the connected devices are shown in; its adapter takes the new rows (kind-8 MultiActionHandler). */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public ConversationHolder(LayoutState avatarViews, TransferListener chipViews) {
        super(avatarViews != null ? (View) avatarViews.root : (View) chipViews.root);
        this.avatarViews = avatarViews;
        this.chipViews = chipViews;
    }

    /** The connection monitor's binding: its list of rows. */
    public ConversationHolder(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(recyclerView);
        this.avatarViews = null;
        this.chipViews = null;
        this.recyclerView = recyclerView;
    }
}
