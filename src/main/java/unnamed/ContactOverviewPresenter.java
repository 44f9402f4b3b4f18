/*
 * Presents the overview row of the TV contact screen (an OverviewRow) as a plain leanback row: the conversation's avatar
 * and title above its actions. While a row is bound, its view holder is kept in the row's
 * listeners, so new images and actions show at once; a click on an action goes to listener.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.RowPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ContactOverviewPresenter extends RowPresenter {
    public final OnActionClickedListener listener;

    public ContactOverviewPresenter(OnActionClickedListener listener) {
        this.listener = listener;
        // The row draws no header above itself, and selecting it does not dim or highlight it.
        setHeaderPresenter(null);
        setSelectEffectEnabled(false);
    }

    /**
     * Holds the avatar and title views of one row. rowListener wraps the actions grid and a
     * callback that reloads the image, and it is what gets registered in a row's listeners.
     */
    public static final class Holder extends RowPresenter.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final OverviewPresenter.Listener rowListener;

        Holder(LinearLayout view, ImageView image, TextView title, HorizontalGridView actions) {
            super(view);
            this.image = image;
            this.title = title;
            // The row is read when the callback runs, not when the holder is made, so it always
            // shows the image of the currently bound row; while unbound, getRow() is null and
            // nothing changes.
            this.rowListener = new OverviewPresenter.Listener(new OverviewPresenter.ViewHolder(() -> {
                OverviewRow row = (OverviewRow) getRow();
                if (row != null) {
                    this.image.setImageDrawable(row.image);
                }
            }, actions));
        }
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(parent.getContext());
        TextView title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        HorizontalGridView actions = new HorizontalGridView(parent.getContext());
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(layout, image, title, actions);
        // Every action view bound in the grid forwards its clicks, with its Action, to the
        // presenter's listener.
        holder.rowListener.viewHolder.bridgeAdapter.setAdapterListener(new ItemBridgeAdapter.AdapterListener() {
            @Override
            public void onBind(ItemBridgeAdapter.ViewHolder item) {
                item.itemView.setOnClickListener(v -> listener.onActionClicked((Action) item.getItem()));
            }
        });
        return holder;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder viewHolder, Object item) {
        // Called first so getRow() already returns this row when the image callback fires.
        super.onBindRowViewHolder(viewHolder, item);
        Holder holder = (Holder) viewHolder;
        OverviewRow row = (OverviewRow) item;
        holder.image.setImageDrawable(row.image);
        // Only a ConversationModel item sets the title; any other item leaves the title view as it
        // is.
        if (row.item instanceof ConversationModel) {
            holder.title.setText(NotificationSetupTask.getTitle((ConversationModel) row.item, java.util.Collections.emptyList()));
        }
        OverviewPresenter.ViewHolder overview = holder.rowListener.viewHolder;
        overview.bridgeAdapter.setAdapter(row.actionsAdapter);
        overview.actionsGrid.setAdapter(overview.bridgeAdapter);
        // Read after setAdapter, so the count is that of this row's actions.
        overview.actionCount = overview.bridgeAdapter.getItemCount();
        // The list is created on first bind and then shared by every holder bound to the row.
        if (row.listeners == null) {
            row.listeners = new ArrayList<>();
        }
        // Held weakly, so the row does not keep a recycled holder and its views alive.
        row.listeners.add(new WeakReference<Object>(holder.rowListener));
    }

    @Override
    protected void onUnbindRowViewHolder(RowPresenter.ViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        OverviewRow row = (OverviewRow) holder.getRow();
        if (row != null && row.listeners != null) {
            // Removes only this holder's entry, matched by identity; entries of other holders, and
            // cleared references (whose get() gives null), are kept.
            row.listeners.removeIf(ref -> ref.get() == holder.rowListener);
        }
        // Drops the row's actions from the grid so the holder no longer shows or holds them.
        holder.rowListener.viewHolder.bridgeAdapter.clear();
        // Runs last because the superclass unbind clears the row, and getRow() is needed above.
        super.onUnbindRowViewHolder(viewHolder);
    }
}
