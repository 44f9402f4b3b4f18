/*
 * A row of the conversation list (ConversationListAdapter): either a conversation (itemBinding:
 * root, content, title, subtitle, date and avatar views) or a section header (headerBinding, whose
 * secondary is the title TextView). boundUri is the conversation the row shows now. The row's
 * subscriptions are kept in disposables, itself held by the adapter's group.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cx.ring.views.AvatarView;

import java.util.List;

import net.valdedor.model.interaction.Interaction;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final TransferListener itemBinding;
    public final TaggedDelegate headerBinding;
    public final DisposableGroup disposables = new DisposableGroup((byte) 0);
    public ContactAccount boundUri;
    /** The presence of the conversation's peer, shown as the avatar's badge; OFFLINE shows none. */
    public Options status = Options.OFFLINE;

    public ConversationViewHolder(TransferListener itemBinding, DisposableGroup parentDisposables) {
        super((View) itemBinding.root);
        this.itemBinding = itemBinding;
        this.headerBinding = null;
        parentDisposables.add(disposables);
    }

    public ConversationViewHolder(TaggedDelegate headerBinding, DisposableGroup parentDisposables) {
        super((View) headerBinding.primary);
        this.itemBinding = null;
        this.headerBinding = headerBinding;
        parentDisposables.add(disposables);
    }

    /** Shows the conversation's title and its avatar: a one-to-one peer's profile picture, else one from the title. */
    public void bindConversation(ConversationModel conversation) {
        if (itemBinding == null) {
            return;
        }
        String title = NotificationSetupTask.getTitle(conversation, java.util.Collections.emptyList());
        ((TextView) itemBinding.titleView).setText(title);
        AvatarView avatar = (AvatarView) itemBinding.avatar;
        FilterState peer = conversation.isGroup() ? null : conversation.getContact();
        EmptyResults profile = peer != null ? (EmptyResults) peer.profileSubject.getValue() : null;
        java.util.ArrayList<android.graphics.Bitmap> pictures = profile != null && profile.picture != null
                ? new java.util.ArrayList<>(List.of((android.graphics.Bitmap) profile.picture)) : null;
        AvatarDrawable drawable = new AvatarDrawable(avatar.getContext(), pictures, title, conversation.uri.asString(), true, false);
        drawable.status = status;
        drawable.showBadge = true;
        avatar.setAvatar(drawable);
    }

    /** Shows the last event's text as subtitle and its time as date; a null event clears both. */
    public void bindLastEvent(Interaction event) {
        if (itemBinding == null) {
            return;
        }
        TextView subtitle = (TextView) itemBinding.subtitleView;
        TextView date = (TextView) itemBinding.dateView;
        if (event == null) {
            subtitle.setText("");
            date.setText("");
            return;
        }
        // A member event reads as the conversation screen shows it (who joined, left, was invited).
        subtitle.setText(event.getType() == InteractionType.CONTACT ? MessageListAdapter.eventText(subtitle.getContext(), event)
                : event.body != null ? event.body : "");
        date.setText(DateUtils.getRelativeTimeSpanString(event.getTimestamp(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
    }
}
