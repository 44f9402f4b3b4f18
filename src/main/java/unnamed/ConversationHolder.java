/*
 * A row of ConversationAdapter: exactly one of its two bindings is set, avatarViews for a contact
 * header row and chipViews for a device connection row.
 */
package unnamed;

import android.view.View;

public final class ConversationHolder extends RecyclerViewHolder {
    public final LayoutState avatarViews;
    public final TransferListener chipViews;

    public ConversationHolder(LayoutState avatarViews, TransferListener chipViews) {
        super(avatarViews != null ? (View) avatarViews.root : (View) chipViews.root);
        this.avatarViews = avatarViews;
        this.chipViews = chipViews;
    }
}
