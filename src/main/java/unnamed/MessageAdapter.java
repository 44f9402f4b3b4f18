/*
 * List adapter of a conversation's messages: items holds the messages (Interaction) in display
 * order, each shown as a row with its text. A click on a row passes its position to onItemClick.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.valdedor.model.interaction.Interaction;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Row> {
    public final ArrayList items = new ArrayList();
    /** Given the clicked row's position; nothing happens while it is null. */
    public ContactLoader onItemClick;

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        Row row = new Row(new TextView(parent.getContext()));
        row.itemView.setOnClickListener(v -> {
            int position = row.getBindingAdapterPosition();
            if (onItemClick != null && position != RecyclerView.NO_POSITION) {
                onItemClick.apply(position);
            }
        });
        return row;
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(item instanceof Interaction ? ((Interaction) item).body : String.valueOf(item));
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
