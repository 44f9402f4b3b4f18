/*
 * Shows a ViewHolderBinding (the TV search screen's item lists) in leanback's views: a leanback
 * ObjectAdapter over the binding's items that passes on the changes the binding reports. A row of
 * the list (an AdapterReference) is shown as a ListRow of its own binding's cards, made once per row.
 */
package unnamed;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;

import java.util.IdentityHashMap;

public class BindingObjectAdapter extends ObjectAdapter {
    public final ViewHolderBinding binding;
    /** Presents the cards of the rows, when the items are rows. */
    public final Presenter cardPresenter;
    private final IdentityHashMap<Object, ListRow> rows = new IdentityHashMap<>();

    public BindingObjectAdapter(ViewHolderBinding binding, Presenter presenter, Presenter cardPresenter) {
        super(presenter);
        this.binding = binding;
        this.cardPresenter = cardPresenter;
        binding.target.registerObserver(new DataObserver() {
            @Override
            public void onChanged() {
                notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public int size() {
        return binding.size();
    }

    @Override
    public Object get(int position) {
        Object item = binding.getItem(position);
        if (item instanceof AdapterReference) {
            AdapterReference row = (AdapterReference) item;
            ListRow shown = rows.get(row);
            if (shown == null) {
                shown = new ListRow(row.getHeaderItem(), new BindingObjectAdapter((ViewHolderBinding) row.adapter, cardPresenter, null));
                rows.put(row, shown);
            }
            return shown;
        }
        return item;
    }
}
