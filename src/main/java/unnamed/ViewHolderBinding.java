/*
 * An item list shown in rows; target holds the observers (the rows' views) that are told which
 * ranges of the list changed.
 */
package unnamed;

import androidx.leanback.widget.DiffCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items in a plain ArrayList and reports every change to the observers in target as
 * position ranges, so views never have to compare whole lists themselves. add appends one item and
 * reports a single insertion at the old end. setItems either swaps the contents and resets target,
 * or diffs the old and new lists with DiffUtil, using the supplied DiffCallback to compare items,
 * and forwards each update it finds. The old list must be copied before items is refilled, and
 * items must hold the new list before the updates are sent.
 */
public class ViewHolderBinding extends ComponentPresenter {
    public final ResettableBuffer target = new ResettableBuffer((byte) 0);
    public final ArrayList items = new ArrayList();
    /** What presents the items, when one is given. */
    public Object presenter;

    public ViewHolderBinding() {
    }

    public ViewHolderBinding(Object presenter) {
        this.presenter = presenter;
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    public final void add(Object item) {
        // The new item's position is the old size, so it always goes at the end: with 3 items it
        // lands at index 3 and rangeInserted(3, 1) is reported.
        final int position = this.items.size();
        this.items.add(position, item);
        this.target.rangeInserted(position, 1);
    }

    /**
     * Replaces the items. Without a callback every observer is told the whole list changed;
     * with one, only the insertions, removals, moves and changes the diff finds are reported.
     */
    public final void setItems(final List newItems, final DiffCallback callback) {
        if (callback == null) {
            this.items.clear();
            this.items.addAll(newItems);
            this.target.reset();
            return;
        }
        // The diff reads old items by position, so they are copied first; the clear below would
        // otherwise leave it nothing to compare.
        final ArrayList oldItems = new ArrayList(this.items);
        // The single-argument calculateDiff also looks for moves, so onMoved below can be called
        // as well as insertions and removals.
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Positions index the old copy and the new list, and the supplied callback decides
                // on the items themselves.
                return callback.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return callback.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return callback.getChangePayload(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        // Items holds the new list before any update is sent, so an observer that reads size or
        // getItem while being notified already sees the new contents.
        this.items.clear();
        this.items.addAll(newItems);
        // Each update DiffUtil finds is passed on, one to one, to the matching range call on
        // target.
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                target.rangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                target.rangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                target.rangeMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                target.rangeChangedWithPayload(position, count, payload);
            }
        });
    }
}
