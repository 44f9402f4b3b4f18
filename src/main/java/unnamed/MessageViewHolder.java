/*
 * Holds the views of one conversation message row and chooses which child views to look up from
 * the MessageType ordinal. The constructor works in two passes. First, the final fields are
 * resolved with ordinal tests, so each one gets a value on every path, possibly null. Then a
 * switch fills the non-final fields for each group of ordinals. Most groups are pairs that share
 * lookups: 0 with 4, 1 with 5, 2 with 6, 3 with 7, 9 with 10, and 12 with 13. Ordinals 8, 11 and
 * 14 have their own cases. Callers must null-check any field that was not looked up for their
 * type.
 */
package unnamed;

import cx.ring.R;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import cx.ring.views.AvatarView;
import cx.ring.views.MessageBubble;
import cx.ring.views.MessageStatusView;
import cx.ring.views.WaveformView;

public final class MessageViewHolder extends RecyclerViewHolder {
    /**
     * This is the type the views were resolved for. It is never null, because the constructor
     * rejects null.
     */
    public final MessageType type;
    /**
     * Set for each type group to the view that represents the message body. It stays null for
     * ordinal 11 and for any ordinal outside 0 to 14.
     */
    public View rootView;
    public final MessageStatusView status;
    public final TextView dateText;
    public View progressView;

    public ViewGroup bubbleContainer;

    /**
     * Chosen by type below. It is null for ordinals 8 and 14 and for any other ordinal without a
     * case.
     */
    public final View selectionView;

    public final ImageView image;
    public final ImageView icon;
    public final View bodyView;

    public ViewGroup attachmentContainer;
    public ViewGroup actionContainer;
    public ViewGroup waveformContainer;

    public ConstraintLayout contentLayout;

    public WaveformView waveform;
    public LinearLayout fileLayout;
    public LinearLayout actionLayout;
    public LinearLayout buttonLayout;
    public LinearLayout waveformLayout;
    public LinearLayout quoteLayout;
    public TextView titleText;

    public TextView labelText;
    /**
     * The constructor never assigns player or animator, so both start as null.
     */
    public MediaPlayer player;

    public TextView subtitleText;
    public TextView timestampText;
    public TextView sizeText;
    public TextView fileNameText;
    public TextView infoText;
    public TextView detailText;
    public TextView durationText;
    public TextView extraText;
    public final TextView footerText;
    public TextView actionText;
    public final DisposableBag selectionHelper;

    public TextView quoteText;
    public ContentLoadingProgressBar loadingBar;

    public final ImageView badge;

    public ImageButton playButton;
    public ImageButton pauseButton;
    public final TextView authorText;
    public ValueAnimator animator;
    public final AvatarView avatar;
    public MessageBubble bubble;
    public View seekView;
    public final FrameLayout container;

    // The views looked up depend on the layout inflated for the message type.
    public MessageViewHolder(final ViewGroup holder, final MessageType type) {
        // The passed ViewGroup becomes the item view, and every lookup below searches inside it.
        super(holder);

        // A null type throws before any field is assigned.
        if (type == null) {
            throw new NullPointerException();
        } else {
            this.type = type;
            View body;
            // For bodyView, ordinals 9 and 10 use file_action_container, 11 uses action_layout,
            // and 12 and 13 use bubble_action. All other ordinals get null.
            switch (type.ordinal()) {
                case 9:
                case 10:
                    body = holder.findViewById(R.id.file_action_container);
                    break;
                case 11:
                    body = holder.findViewById(R.id.action_layout);
                    break;
                case 12:
                case 13:
                    body = holder.findViewById(R.id.bubble_action);
                    break;
                default:
                    body = null;
            }

            this.bodyView = body;
            // The avatar is looked up only for ordinals 0 to 3, 9, 11 and 12. For example, ordinal
            // 4 or 13 leaves it null.
            this.avatar = type.ordinal() != 0 && type.ordinal() != 1 && type.ordinal() != 2 && type.ordinal() != 3 && type.ordinal() != 9 && type.ordinal() != 11 && type.ordinal() != 12 ? null : (AvatarView) holder.findViewById(R.id.avatar);
            // For image, ordinals 1 and 5 map to attachment_image, 8 to conv_group_avatar, and 12
            // and 13 to reply_image. Every other ordinal gets null.
            this.image = type.ordinal() != 1 && type.ordinal() != 5 ? (type.ordinal() == 8 ? (ImageView) holder.findViewById(R.id.conv_group_avatar) : (type.ordinal() != 12 && type.ordinal() != 13 ? null : (ImageView) holder.findViewById(R.id.reply_image))) : (ImageView) holder.findViewById(R.id.attachment_image);
            // The status view is looked up for every ordinal from 0 to 13 except 8. Ordinals 8, 14
            // and above get null.
            this.status = (MessageStatusView) (type.ordinal() == 0
                    || type.ordinal() == 1
                    || type.ordinal() == 2
                    || type.ordinal() == 3
                    || type.ordinal() == 4
                    || type.ordinal() == 5
                    || type.ordinal() == 6
                    || type.ordinal() == 7
                    || type.ordinal() == 9
                    || type.ordinal() == 10
                    || type.ordinal() == 11
                    || type.ordinal() == 12
                    || type.ordinal() == 13
                    ? holder.findViewById(R.id.message_status) : null);
            // container and footerText are looked up for every type, so they are null only when
            // the inflated layout lacks those ids.
            this.container = (FrameLayout) holder.findViewById(R.id.message_container);
            // dateText uses reply_text_date for 0 to 3 and for 12, and date_text for 9 and 11. It
            // is null otherwise, including for 10 and 13.
            this.dateText = (TextView) (type.ordinal() == 0
                    || type.ordinal() == 1
                    || type.ordinal() == 2
                    || type.ordinal() == 3
                    ? holder.findViewById(R.id.reply_text_date) : (type.ordinal() != 9 && type.ordinal() != 11 ? (type.ordinal() != 12 ? null : holder.findViewById(R.id.reply_text_date)) : holder.findViewById(R.id.date_text)));
            // The author text is looked up only for ordinals 0 to 7.
            this.authorText = (TextView) (type.ordinal() == 0
                    || type.ordinal() == 1
                    || type.ordinal() == 2
                    || type.ordinal() == 3
                    || type.ordinal() == 4
                    || type.ordinal() == 5
                    || type.ordinal() == 6
                    || type.ordinal() == 7
                    ? holder.findViewById(R.id.author) : null);
            this.footerText = (TextView) holder.findViewById(R.id.text_footer);
            // For icon, ordinals 0 and 4 use profile_image and 9 and 10 use icon_view. Ordinal 15
            // reuses the message_status id cast to ImageView. Other ordinals get null.
            this.icon = type.ordinal() == 0 || type.ordinal() == 4 ? (ImageView) holder.findViewById(R.id.profile_image) : (type.ordinal() == 15 ? (ImageView) holder.findViewById(R.id.message_status) : (type.ordinal() != 9 && type.ordinal() != 10 ? null : (ImageView) holder.findViewById(R.id.icon_view)));
            // The badge exists only for 3 and 7. It is assigned before the switch below because
            // those types reuse it as rootView.
            this.badge = type.ordinal() == 3 || type.ordinal() == 7 ? (ImageView) holder.findViewById(R.id.badge) : null;
            // selection is a local variable so that the final selectionView can be assigned once
            // after the switch. Ordinals without a case keep null.
            View selection = null;
            switch (type.ordinal()) {
                case 0:
                case 4:
                    selection = holder.findViewById(R.id.seek_view);
                    break;
                case 1:
                case 5:
                    selection = holder.findViewById(R.id.attachment_image);
                    break;
                case 2:
                case 6:
                    selection = holder.findViewById(R.id.linear_layout);
                    break;
                case 3:
                case 7:
                    selection = holder.findViewById(R.id.file_bubble_container);
                    break;
                case 9:
                case 10:
                    selection = holder.findViewById(R.id.file_action_container);
                    break;
                case 11:
                    selection = holder.findViewById(R.id.button_layout);
                    break;
                case 12:
                case 13:
                    selection = holder.findViewById(R.id.join_layout);
                    // Types 12 and 13 fall back to base_bubble when the layout has no join_layout.
                    if (selection == null) {
                        selection = holder.findViewById(R.id.base_bubble);
                    }
            }

            this.selectionView = selection;
            // Created for every type, independent of the layout.
            this.selectionHelper = new DisposableBag((byte) 0);
            // The second pass fills the non-final views for each group and picks rootView. Ordinal
            // 15, and any ordinal without a case, leave all of them null.
            switch (type.ordinal()) {
                case 0:
                case 4:
                    this.durationText = (TextView) holder.findViewById(R.id.duration_text);
                    this.sizeText = (TextView) holder.findViewById(R.id.size_text);
                    this.seekView = holder.findViewById(R.id.seek_view);
                    this.contentLayout = (ConstraintLayout) holder.findViewById(R.id.content_layout);
                    this.loadingBar = (ContentLoadingProgressBar) holder.findViewById(R.id.loading_progressbar);
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_time);
                    // rootView points to the same view as contentLayout, so it is assigned after
                    // contentLayout is found.
                    this.rootView = (View) this.contentLayout;
                    break;
                case 1:
                case 5:
                    this.attachmentContainer = (ViewGroup) holder.findViewById(R.id.attachment_container);
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_date);
                    this.subtitleText = (TextView) holder.findViewById(R.id.msg_txt);
                    // This relies on image having been set to attachment_image above for ordinals
                    // 1 and 5.
                    this.rootView = (View) this.image;
                    break;
                case 2:
                case 6:
                    this.progressView = holder.findViewById(R.id.active_call_btn_layout);
                    // The same join_layout id is also read as titleText for 12 and 13, where it
                    // doubles as the selection view.
                    this.titleText = (TextView) holder.findViewById(R.id.join_layout);
                    // seek_view is taken as the waveform container for this group, but as seekView
                    // and the selection view for 0 and 4.
                    this.waveformContainer = (ViewGroup) holder.findViewById(R.id.seek_view);
                    this.waveformLayout = (LinearLayout) holder.findViewById(R.id.linear_layout);
                    this.waveform = (WaveformView) holder.findViewById(R.id.waveform_view);
                    this.subtitleText = (TextView) holder.findViewById(R.id.file_size_text);
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_date);
                    this.rootView = (View) this.waveformLayout;
                    break;
                case 3:
                case 7:
                    this.seekView = holder.findViewById(R.id.file_bubble_container);
                    this.attachmentContainer = (ViewGroup) holder.findViewById(R.id.file_info_container);
                    this.subtitleText = (TextView) holder.findViewById(R.id.msg_txt);
                    this.durationText = (TextView) holder.findViewById(R.id.duration_text);
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_date);
                    // badge is non-null only for 3 and 7, which is exactly this group, so rootView
                    // can reuse it.
                    this.rootView = (View) this.badge;
                    break;
                // Ordinal 8 takes its root from invited_users_layout rather than from a field set
                // earlier.
                case 8:
                    this.titleText = (TextView) holder.findViewById(R.id.invited_users_title);
                    this.subtitleText = (TextView) holder.findViewById(R.id.invited_users_count);
                    this.rootView = holder.findViewById(R.id.invited_users_layout);
                    break;
                case 9:
                case 10:
                    this.fileNameText = (TextView) holder.findViewById(R.id.title_text);
                    this.labelText = (TextView) holder.findViewById(R.id.label);
                    this.detailText = (TextView) holder.findViewById(R.id.detail_text);
                    this.fileLayout = (LinearLayout) holder.findViewById(R.id.file_layout);
                    this.actionContainer = (ViewGroup) holder.findViewById(R.id.file_action_container);
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_date);
                    this.rootView = (View) this.fileLayout;
                    break;
                // actionContainer uses the same file_action_container id as 9 and 10, while the
                // play and pause buttons are looked up only for this type.
                case 11:
                    this.actionContainer = (ViewGroup) holder.findViewById(R.id.file_action_container);
                    this.actionLayout = (LinearLayout) holder.findViewById(R.id.action_layout);
                    this.actionText = (TextView) holder.findViewById(R.id.action_value);
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_date);
                    this.buttonLayout = (LinearLayout) holder.findViewById(R.id.button_layout);
                    this.playButton = (ImageButton) holder.findViewById(R.id.play_button);
                    this.pauseButton = (ImageButton) holder.findViewById(R.id.pause_button);
                    break;
                case 12:
                case 13:
                    this.infoText = (TextView) holder.findViewById(R.id.info_text);
                    this.quoteLayout = (LinearLayout) holder.findViewById(R.id.quote_layout);
                    this.quoteText = (TextView) holder.findViewById(R.id.quote_text);
                    this.titleText = (TextView) holder.findViewById(R.id.join_layout);
                    this.bubble = (MessageBubble) holder.findViewById(R.id.base_bubble);
                    this.bubbleContainer = (ViewGroup) holder.findViewById(R.id.base_bubble_container);
                    this.subtitleText = (TextView) holder.findViewById(R.id.msg_txt);
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_time);
                    this.attachmentContainer = (ViewGroup) holder.findViewById(R.id.reply_container);
                    this.labelText = (TextView) holder.findViewById(R.id.label_text);
                    this.detailText = (TextView) holder.findViewById(R.id.reply_detail_text);
                    this.extraText = (TextView) holder.findViewById(R.id.file_size);
                    // rootView is the join_layout TextView. If the layout has no join_layout,
                    // rootView is null even though the selection view fell back to base_bubble.
                    this.rootView = (View) this.titleText;
                    break;
                // Ordinal 14 has only a time text and a datetime root, and all other views stay
                // null.
                case 14:
                    this.timestampText = (TextView) holder.findViewById(R.id.msg_time);
                    this.rootView = holder.findViewById(R.id.datetime);
            }

        }
    }
}
