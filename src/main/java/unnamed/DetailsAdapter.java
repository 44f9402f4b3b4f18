/*
 * Rows of the account details list: one text row per item, showing the item as text. items is the
 * list shown; whoever changes it tells the adapter which rows changed.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.Row> {
    public final ArrayList items;
    public final AccountDetailsFragment fragment;

    public DetailsAdapter(List items, AccountDetailsFragment fragment) {
        this.items = new ArrayList(items);
        this.fragment = fragment;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(TextView view) {
            super(view);
        }
    }
}
