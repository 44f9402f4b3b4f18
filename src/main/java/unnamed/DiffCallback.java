/*
 * Compares the rows a ConversationAdapter shows now (its items) with a new row list. A contact
 * header row stays the same row while it is for the same contact, a device connection row while
 * it is for the same connection id; a row's content is unchanged when its value is equal.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class DiffCallback extends DiffUtil.Callback {
    public final ConversationAdapter adapter;
    public final List newItems;
    public final byte kind;

    public DiffCallback(ConversationAdapter adapter, List newItems, byte kind) {
        this.adapter = adapter;
        this.newItems = newItems;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return adapter.items.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AdapterItem oldItem = (AdapterItem) adapter.items.get(oldItemPosition);
        AdapterItem newItem = (AdapterItem) newItems.get(newItemPosition);
        if (oldItem.result != null && newItem.result != null) {
            return oldItem.result.contact == newItem.result.contact;
        }
        if (oldItem.connection != null && newItem.connection != null) {
            return Objects.equals(oldItem.connection.id, newItem.connection.id);
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AdapterItem oldItem = (AdapterItem) adapter.items.get(oldItemPosition);
        AdapterItem newItem = (AdapterItem) newItems.get(newItemPosition);
        return Objects.equals(oldItem.result, newItem.result) && Objects.equals(oldItem.connection, newItem.connection);
    }
}
