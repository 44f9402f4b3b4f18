/*
 * The changes between two states of the conversation list: rows are the same item when they show
 * the same conversation (or are both headers at the same place), and the same content when it is
 * the same conversation object.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ConversationDiffCallback extends DiffUtil.Callback {
    public final ConversationListState oldState;
    public final ConversationListState newState;

    public ConversationDiffCallback(ConversationListState oldState, ConversationListState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    @Override
    public int getOldListSize() {
        return oldState.getSize();
    }

    @Override
    public int getNewListSize() {
        return newState.getSize();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        ConversationModel oldItem = oldState.getItem(oldPosition);
        ConversationModel newItem = newState.getItem(newPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == newItem && oldPosition == newPosition;
        }
        return Objects.equals(oldItem.accountId, newItem.accountId) && Objects.equals(oldItem.uri, newItem.uri);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldState.getItem(oldPosition) == newState.getItem(newPosition);
    }
}
