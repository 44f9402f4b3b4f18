/*
 * The diff callback of one SyncTask: compares its old and new list item by item through the
 * differ's DiffItemCallback. Null items are the same only as each other.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class SyncStep extends DiffUtil.Callback {
    public final SyncTask task;

    public SyncStep(SyncTask task) {
        this.task = task;
    }

    private DiffItemCallback itemCallback() {
        return (DiffItemCallback) this.task.owner.b.C;
    }

    @Override
    public final int getOldListSize() {
        return this.task.firstList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.task.secondList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.task.firstList.get(oldItemPosition);
        Object newItem = this.task.secondList.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            return itemCallback().areItemsTheSame(oldItem, newItem);
        }
        return oldItem == null && newItem == null;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.task.firstList.get(oldItemPosition);
        Object newItem = this.task.secondList.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            return itemCallback().areContentsTheSame(oldItem, newItem);
        }
        if (oldItem == null && newItem == null) {
            return true;
        }
        // Only items found to be the same item are compared, and a null is never the same as an
        // item.
        throw new AssertionError();
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.task.firstList.get(oldItemPosition);
        Object newItem = this.task.secondList.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            return itemCallback().getChangePayload(oldItem, newItem);
        }
        throw new AssertionError();
    }
}
