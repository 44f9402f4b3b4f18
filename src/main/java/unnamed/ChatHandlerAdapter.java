/*
 * Recycler adapter that shows PluginInfo entries as a name, a checkbox and an optional icon,
 * narrowed by a filter string when one is given. Each PluginViewHolder gets the
 * TypedActionHandler, so user actions on a row go there.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;
import java.util.ArrayList;
import java.util.Objects;

public final class ChatHandlerAdapter extends ItemAdapter {
    static {
        LogUtils.getTag(ChatHandlerAdapter.class);
    }

    /**
     * Replaced by the filtered list the first time getItemCount runs with a non-empty filter, so
     * entries dropped then do not come back.
     */
    public ArrayList items;

    public final TypedActionHandler handler;
    public final String filter;

    public ChatHandlerAdapter(ArrayList labels, TypedActionHandler callback, String query) {
        this.items = labels;
        this.handler = callback;
        this.filter = query;
    }

    @Override
    public int getItemCount() {
        String currentFilter = this.filter;
        // An empty filter keeps every item; otherwise each item gets the filter and stays only if
        // its filtered name is non-empty.
        if (currentFilter.length() > 0) {
            ArrayList temps = new ArrayList();
            ArrayList sorted = this.items;
            int size = sorted.size();
            for (int k = 0; k < size; k++) {
                PluginInfo plg = (PluginInfo) sorted.get(k);
                plg.filter = currentFilter;
                if (!plg.getFilteredName().isEmpty()) {
                    temps.add(plg);
                }
            }
            this.items = temps;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder absHolder, int position) {
        PluginViewHolder holder = (PluginViewHolder) absHolder;
        String currentFilter = this.filter;
        ArrayList sorted = this.items;
        int size = sorted.size();
        // Every item gets the current filter again before binding, so each PluginInfo carries the
        // query it is shown with.
        for (int k = 0; k < size; k++) ((PluginInfo) sorted.get(k)).filter = currentFilter;
        PluginInfo plg = (PluginInfo) this.items.get(position);
        holder.selected = plg;
        holder.nameView.setText(plg.name);
        holder.checkBox.setChecked(plg.checked);
        Drawable iconDrawable = plg.icon;
        // A null icon clears the image view.
        if (iconDrawable != null) {

            holder.iconView.setImageDrawable(iconDrawable);
        } else {
            holder.iconView.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = Messages.inflate(parent, R.layout.item_chat_handler, parent, false);
        return new PluginViewHolder(Objects.requireNonNull(layoutView), handler);
    }
}
