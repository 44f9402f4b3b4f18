/*
 * The rows of the plugin list: each shows a plugin's icon, name and a switch that is on while the
 * plugin is enabled. Flipping the switch sets enabled to the requested state and tells the
 * callback; tapping the row tells it the plugin was selected. items is replaced when the list
 * is read again, then refresh shows it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;

import java.util.ArrayList;

public final class PluginAdapter extends RecyclerView.Adapter<PluginAdapter.Holder> {
    public ArrayList items;
    public final PluginActionListener callback;
    public final String accountId;

    public PluginAdapter(ArrayList plugins, PluginActionListener listener, String accountId) {
        this.items = plugins;
        this.callback = listener;
        this.accountId = accountId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plugin, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PluginInfo plugin = (PluginInfo) items.get(position);
        holder.name.setText(plugin.name);
        holder.icon.setImageDrawable(plugin.icon);
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setChecked(plugin.enabled);
        holder.enabled.setOnCheckedChangeListener((button, checked) -> {
            plugin.enabled = checked;
            callback.togglePlugin(plugin);
        });
        holder.itemView.setOnClickListener(v -> callback.onPluginSelected(plugin));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows every plugin again, after items was replaced. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Shows the plugin at position again (after its state was reverted). */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CompoundButton enabled;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.plugin_icon);
            name = itemView.findViewById(R.id.plugin_name);
            enabled = itemView.findViewById(R.id.plugin_enabled);
        }
    }
}
