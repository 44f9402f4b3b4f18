/*
 * A list adapter that renders two kinds of rows from items. Items carrying a filter result get an
 * avatar row with title and subtitle. All other items get a device connection row with device
 * name, address, status icon and tint; connected devices also get a channel-count chip and a
 * relative connection time. onCreateViewHolder inflates the layout for the view type and builds a
 * holder with exactly one of its two bindings set. onBindViewHolder then fills whichever binding
 * is non-null, so items must be assigned before the adapter is queried.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import cx.ring.R;

import cx.ring.views.AvatarView;

import java.util.ArrayList;
import java.util.List;

public final class ConversationAdapter extends ItemAdapter {
    public List items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 means the item has a filter result (avatar row), and type 1 means a connection
        // row. The binder later relies on this split, since it reads result only through the
        // avatar binding.
        return ((AdapterItem) items.get(i)).result != null ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int i) {
        ConversationHolder conversationHolder = (ConversationHolder) rowHolder;
        int iconRes;
        // The value 8 is View.GONE and 0 is View.VISIBLE, so the address view stays hidden unless
        // the address is non-null and non-empty. For example, an empty string leaves i7 at 8.
        int i7 = 8;
        TransferListener transferListener = conversationHolder.chipViews;
        if (transferListener != null) {
            TextView textView = (TextView) transferListener.nameView;
            TextView textView2 = (TextView) transferListener.timeView;
            ImageView imageView = (ImageView) transferListener.statusIcon;
            Chip chip = (Chip) transferListener.chip;
            DeviceConnection deviceConnection = ((AdapterItem) items.get(i)).connection;
            deviceConnection.getClass();
            String str = deviceConnection.remoteAddress;
            DeviceStatus deviceStatus = deviceConnection.status;
            ((TextView) transferListener.deviceView).setText(deviceConnection.device);
            textView.setText(str);
            if (str != null && str.length() != 0) {
                i7 = 0;
            }
            textView.setVisibility(i7);
            // Ordinals 0 and 1 share the open-lock icon. Ordinal 4 yields 0, which clears the
            // image. Any other ordinal goes to throwNoSuchElement and the method returns without
            // binding the rest of the row.
            switch (deviceStatus.ordinal()) {
                case 0:
                case 1:
                    iconRes = R.drawable.baseline_lock_open_24;
                    break;
                case 2:
                    iconRes = R.drawable.baseline_phonelink_24;
                    break;
                case 3:
                    iconRes = R.drawable.baseline_sync_24;
                    break;
                case 4:
                    iconRes = 0;
                    break;
                default:
                    InteractionRowMapper.throwNoSuchElementEmpty();
                    return;
            }
            imageView.setImageResource(iconRes);
            // Tint is chosen through the enum switch table of the status
            int statusCase = StatusSwitchMap.$SwitchMap$unnamed$DeviceStatus[deviceStatus.ordinal()];
            View root = (RelativeLayout) transferListener.root;
            ColorStateList colorStateList;
            // Only the mapped case 5 gets the first color list, and every other status gets the
            // second.
            switch (statusCase) {
                case 5:
                    colorStateList = ContextCompat.getColorStateList(root.getContext(), R.color.device_connected);
                    break;
                default:
                    colorStateList = ContextCompat.getColorStateList(root.getContext(), R.color.device_not_connected);
                    break;
            }
            imageView.setImageTintList(colorStateList);
            imageView.setContentDescription(deviceStatus.toString());
            // The chip, its click listener and the time view are set for every bound row, so a row
            // that earlier showed a connected device gets its chip hidden and its listener
            // cleared.
            if (deviceStatus == DeviceStatus.Connected) {
                chip.setText(String.valueOf(deviceConnection.channels.size()));
                chip.setVisibility(0);
                chip.setOnClickListener(new ConnectionClickListener(deviceConnection, (byte) 8));
                long j = deviceConnection.connectionTime;
                // A connection time of zero or less hides the time view. A positive value is shown
                // relative to now with one-second minimum resolution.
                if (j > 0) {
                    textView2.setText(
                            DateUtils.getRelativeTimeSpanString(
                                    j, System.currentTimeMillis(), 1000L));
                    textView2.setVisibility(0);
                } else {
                    textView2.setVisibility(8);
                }
            } else {
                chip.setVisibility(8);
                chip.setOnClickListener(null);
                textView2.setVisibility(8);
            }
        }
        LayoutState layoutState = conversationHolder.avatarViews;
        if (layoutState != null) {
            // A row built with the avatar binding only exists for view type 0, so result is
            // expected to be non-null here.
            FilterResult filterResult = ((AdapterItem) items.get(i)).result;
            filterResult.getClass();
            AvatarView avatarView = (AvatarView) layoutState.avatar;
            AvatarBuilder avatarBuilder = new AvatarBuilder();
            avatarBuilder.setSource(filterResult);
            avatarBuilder.circular = true;
            Context context2 = ((RelativeLayout) layoutState.root).getContext();
            context2.getClass();
            avatarView.setAvatar(avatarBuilder.build(context2));
            ((TextView) layoutState.nameView).setText(filterResult.getTitle());
            ((TextView) layoutState.subtitleView).setText(filterResult.getSubtitle());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any non-zero view type inflates the connection layout, and type 0 falls through to the
        // avatar layout below.
        if (i != 0) {
            View inflate = Messages.inflate(viewGroup, R.layout.item_conversation, viewGroup, false);
            // i6 always holds the id currently being looked up, so when a lookup returns null the
            // failure message names that first missing view.
            int i6 = R.id.chip;
            Chip chip = (Chip) ViewBinder.findChildViewById(inflate, R.id.chip);
            if (chip != null) {
                i6 = R.id.nameView;
                TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.nameView);
                if (textView != null) {
                    i6 = R.id.time;
                    TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, R.id.time);
                    if (textView2 != null) {
                        i6 = R.id.status_icon;
                        ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.status_icon);
                        if (imageView != null) {
                            i6 = R.id.textView;
                            TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, R.id.textView);
                            if (textView3 != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                return new ConversationHolder(
                                        null,
                                        new TransferListener(relativeLayout, chip, textView, textView2, imageView, textView3));
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            Preconditions2.throwNullPointer(
                    "Missing required view with ID: " + inflate.getResources().getResourceName(i6));
            return null;
        }
        View inflate2 = Messages.inflate(viewGroup, R.layout.item_filterable_avatar, viewGroup, false);
        // This LinearLayout is only checked for presence and is not stored in the holder.
        int i7 = R.id.filterable_avatar_texts;
        if ((LinearLayout) ViewBinder.findChildViewById(inflate2, R.id.filterable_avatar_texts) != null) {
            i7 = R.id.name;
            TextView textView4 = (TextView) ViewBinder.findChildViewById(inflate2, R.id.name);
            if (textView4 != null) {
                i7 = R.id.subtitle;
                TextView textView5 = (TextView) ViewBinder.findChildViewById(inflate2, R.id.subtitle);
                if (textView5 != null) {
                    i7 = R.id.picture;
                    AvatarView avatarView =
                            (AvatarView) ViewBinder.findChildViewById(inflate2, R.id.picture);
                    if (avatarView != null) {
                        RelativeLayout relativeLayout2 = (RelativeLayout) inflate2;
                        return new ConversationHolder(
                                new LayoutState(relativeLayout2, textView4, textView5, avatarView, (byte) 3),
                                null);
                    }
                }
            }
        }
        Preconditions2.throwNullPointer(
                "Missing required view with ID: " + inflate2.getResources().getResourceName(i7));
        return null;
    }
}
