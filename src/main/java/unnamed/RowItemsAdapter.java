/*
 * The items of a TV row, or the rows of a TV screen, in a list that leanback views show: items is
 * the list itself, and observable reports changes made to it directly. add, removeAt and setItems
 * report their own changes.
 */
package unnamed;

import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.SinglePresenterSelector;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.List;

public class RowItemsAdapter extends ObjectAdapter {
    public final ArrayList<Object> items = new ArrayList<>();
    public final AdapterObservable observable = new AdapterObservable(this);

    public RowItemsAdapter() {
    }

    public RowItemsAdapter(Presenter presenter) {
        super(presenter);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object get(int position) {
        return items.get(position);
    }

    public void add(Object item) {
        items.add(item);
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    public Object removeAt(int position) {
        Object removed = items.remove(position);
        notifyItemRangeRemoved(position, 1);
        return removed;
    }

    /** Shows every item with presenter. */
    public void setPresenter(Presenter presenter) {
        setPresenterSelector(new SinglePresenterSelector(presenter));
    }

    /**
     * Replaces the items with newItems, reporting only the differences that callback finds: items
     * it deems the same keep their place, and changed contents are reported as changes.
     */
    public void setItems(List<?> newItems, DiffCallback callback) {
        List<Object> oldItems = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                return callback.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return callback.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        items.clear();
        items.addAll(newItems);
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        });
    }

    void rangeInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    void rangeChanged(int position, int count) {
        notifyItemRangeChanged(position, count);
    }
}
