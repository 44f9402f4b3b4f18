/*
 * Holder of a conversation item view (RecyclerDelegate's conversation kind).
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

public final class ConversationItemHolder extends Presenter.ViewHolder {
    public ConversationItemHolder(View view) {
        super(view);
    }
}
