/*
 * The message list of a conversation screen: one row (MessageViewHolder) per interaction, its
 * layout chosen by its MessageType. The rows read from it the conversation's color (outgoing
 * quotes and reaction borders), the screen hosting the list (for its strings) and the screen's
 * presenter (reactions and edits). updateAudioProgress shows how far an audio message has played
 * in its row.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.valdedor.model.interaction.Interaction;

public class MessageListAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    public static final String TAG = LogUtils.getTag(MessageListAdapter.class);
    public final Context host;
    public final ConversationPresenter presenter;
    public int conversationColor;
    /**
     * Formats the times shown in the message rows (see MessageFormatter.formatTime); shared by
     * every row, so its buffer is cleared before each use.
     */
    public final java.util.Formatter timeFormat = new java.util.Formatter(new StringBuilder(), Locale.getDefault());
    /** The waveform of each audio message already computed, by interaction id. */
    public final java.util.HashMap<String, float[]> waveforms = new java.util.HashMap<>();

    /** The interactions shown, oldest first. */
    public final ArrayList<Interaction> interactions = new ArrayList<>();

    public MessageListAdapter(Context host, ConversationPresenter presenter, int conversationColor) {
        this.host = host;
        this.presenter = presenter;
        this.conversationColor = conversationColor;
    }

    /** Shows these interactions instead of those shown before. */
    public void update(List<Interaction> list) {
        interactions.clear();
        interactions.addAll(list);
        notifyDataSetChanged();
    }

    /** The row kind of an interaction: by its type and direction; member events show as centered text. */
    public static MessageType messageType(Interaction interaction) {
        boolean incoming = interaction.isIncoming;
        switch (interaction.getType()) {
            case TEXT:
                return incoming ? MessageType.INCOMING_TEXT_MESSAGE : MessageType.OUTGOING_TEXT_MESSAGE;
            case CALL:
                return incoming ? MessageType.INCOMING_CALL_INFORMATION : MessageType.OUTGOING_CALL_INFORMATION;
            case DATA_TRANSFER:
                if (interaction instanceof FileTransferInteraction
                        && FileTransferInteraction.AUDIO_EXTENSIONS.contains(((FileTransferInteraction) interaction).getFileExtension())) {
                    return incoming ? MessageType.INCOMING_AUDIO : MessageType.OUTGOING_AUDIO;
                }
                if (interaction instanceof FileTransferInteraction
                        && FileTransferInteraction.VIDEO_EXTENSIONS.contains(((FileTransferInteraction) interaction).getFileExtension())) {
                    return incoming ? MessageType.INCOMING_VIDEO : MessageType.OUTGOING_VIDEO;
                }
                if (interaction instanceof FileTransferInteraction && ((FileTransferInteraction) interaction).isImage()) {
                    return incoming ? MessageType.INCOMING_IMAGE : MessageType.OUTGOING_IMAGE;
                }
                return incoming ? MessageType.INCOMING_FILE : MessageType.OUTGOING_FILE;
            default:
                return MessageType.TIMESTAMP;
        }
    }

    /**
     * A file row: its name, and its size or progress (Scope2 type 19); an image row shows the
     * picture once the file is here. A tap on an incoming file not here yet accepts it; on one's
     * own file that is gone tells so; on a file that is here opens it: an image in the media
     * viewer, anything else in an app the user picks.
     */
    private void bindFile(MessageViewHolder holder, Context context, ConversationModel conversation, FileTransferInteraction transfer) {
        holder.subtitleText.setText(transfer.getFileName());
        new Scope2(context, holder, transfer, (byte) 19).accept(0L);
        if (holder.image != null) {
            holder.image.setImageDrawable(null);
            if (transfer.isFileAvailable()) {
                java.io.File picture = transfer.localFile != null && transfer.localFile.isFile() ? transfer.localFile : transfer.resolveSymlinkTarget();
                com.bumptech.glide.a.d(context).e(android.graphics.drawable.Drawable.class).E(android.net.Uri.fromFile(picture).toString()).C(holder.image);
            }
        }
        (holder.seekView != null ? holder.seekView : holder.image).setOnClickListener(view -> {
            if (!transfer.isFileAvailable()) {
                if (transfer.isIncoming) presenter.accountService.acceptTransfer(conversation, transfer.getFileName(), transfer);
                else android.widget.Toast.makeText(context, R.string.file_not_found, android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            java.io.File file = transfer.localFile != null && transfer.localFile.isFile() ? transfer.localFile : transfer.resolveSymlinkTarget();
            android.net.Uri uri = FileShare.getUriForFile(context, file, transfer.getFileName(), 0);
            if (transfer.isImage()) {
                context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW)
                        .setClass(context, cx.ring.client.MediaViewerActivity.class)
                        .setDataAndType(uri, context.getContentResolver().getType(uri))
                        .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } else {
                FileUtils.openFile(context, uri, transfer.getFileName());
            }
        });
    }

    /**
     * An audio row: the file's name, its waveform once the file is here (WaveformLoader mode 0
     * through DiskCacheSupplier, drawn by Scope2 type 17) and its play button, which plays it or
     * pauses it (the waveform follows the player: TaggedWorker kind 11, and a touch on it seeks);
     * a tap on an incoming file not here yet accepts it.
     */
    private void bindAudio(MessageViewHolder holder, Context context, ConversationModel conversation, FileTransferInteraction transfer) {
        holder.subtitleText.setText(transfer.getFileName());
        if (holder.player != null) {
            holder.player.release();
            holder.player = null;
        }
        holder.waveform.seekListener = null;
        holder.waveform.setAmplitudes(new float[0]);
        if (!transfer.isFileAvailable()) {
            holder.progressView.setOnClickListener(view -> {
                if (transfer.isIncoming) presenter.accountService.acceptTransfer(conversation, transfer.getFileName(), transfer);
            });
            return;
        }
        java.io.File file = transfer.localFile != null && transfer.localFile.isFile() ? transfer.localFile : transfer.resolveSymlinkTarget();
        float[] waveform = waveforms.get(transfer.messageId);
        if (waveform != null) {
            holder.waveform.setAmplitudes(waveform);
        } else {
            SingleChain amplitudes = (SingleChain) new DiskCacheSupplier(context.getCacheDir(), file, file.getAbsolutePath()).get();
            holder.selectionHelper.add(amplitudes.map((Consumer2) pair -> ((kotlin.Pair<?, ?>) pair).getSecond()).observeOn(UiSchedulers.mainThread())
                    .subscribe(new Scope2(this, transfer.messageId, holder.waveform, (byte) 17), error -> android.util.Log.w(TAG, "No waveform", (Throwable) error)));
        }
        Runnable[] ticker = new Runnable[1];
        holder.progressView.setOnClickListener(view -> {
            try {
                if (holder.player == null) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        player.setDataSource(file.getAbsolutePath());
                        player.prepare();
                    } catch (java.io.IOException e) {
                        player.release();
                        throw e;
                    }
                    holder.player = player;
                    // A touch on the waveform seeks it (CallbackDispatcher2 kind 4).
                    PlaybackState track = new PlaybackState();
                    track.duration = player.getDuration();
                    holder.waveform.seekListener = new CallbackDispatcher2(track, player, null, holder);
                }
            } catch (java.io.IOException e) {
                android.util.Log.w(TAG, "Can't play " + file, e);
                return;
            }
            MediaPlayer player = holder.player;
            if (player.isPlaying()) {
                player.pause();
                return;
            }
            player.start();
            TaggedWorker progress = new TaggedWorker(player, new kotlin.jvm.internal.Ref.IntRef(), holder.waveform, this, holder);
            if (ticker[0] != null) view.removeCallbacks(ticker[0]);
            ticker[0] = new Runnable() {
                @Override
                public void run() {
                    if (player != holder.player) {
                        return;
                    }
                    progress.accept(null);
                    if (player.isPlaying()) {
                        view.postDelayed(this, 100L);
                    }
                }
            };
            view.post(ticker[0]);
        });
    }

    /**
     * A video row: the file's name and size; a tap plays it in the media viewer, or tells that its
     * file is gone (ClickActionListener); on an incoming file not here yet it accepts it.
     */
    private void bindVideo(MessageViewHolder holder, Context context, ConversationModel conversation, FileTransferInteraction transfer) {
        holder.durationText.setText(transfer.getFileName());
        holder.sizeText.setText(android.text.format.Formatter.formatFileSize(context, transfer.totalSize));
        if (transfer.localFile == null) {
            holder.seekView.setOnClickListener(view -> {
                if (transfer.isIncoming) presenter.accountService.acceptTransfer(conversation, transfer.getFileName(), transfer);
            });
            return;
        }
        holder.seekView.setOnClickListener(new ClickActionListener(transfer.localFile, context, transfer.getFileName(), null,
                new FragmentOwner((androidx.fragment.app.Fragment) presenter.getView()), holder.icon, (byte) 2));
    }

    @Override
    public int getItemCount() {
        return interactions.size();
    }

    @Override
    public void onViewRecycled(MessageViewHolder holder) {
        if (holder.player != null) {
            holder.player.release();
            holder.player = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return messageType(interactions.get(position)).ordinal();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageType type = MessageType.values()[viewType];
        int layout;
        switch (type) {
            case INCOMING_TEXT_MESSAGE:
                layout = R.layout.item_conv_msg_peer;
                break;
            case OUTGOING_TEXT_MESSAGE:
                layout = R.layout.item_conv_msg_me;
                break;
            case INCOMING_CALL_INFORMATION:
            case OUTGOING_CALL_INFORMATION:
                layout = R.layout.item_conv_call;
                break;
            case INCOMING_FILE:
            case OUTGOING_FILE:
                layout = R.layout.item_conv_file;
                break;
            case INCOMING_AUDIO:
            case OUTGOING_AUDIO:
                layout = R.layout.item_conv_audio;
                break;
            case INCOMING_VIDEO:
            case OUTGOING_VIDEO:
                layout = R.layout.item_conv_video;
                break;
            case INCOMING_IMAGE:
            case OUTGOING_IMAGE:
                layout = R.layout.item_conv_image;
                break;
            default:
                layout = R.layout.item_conv_event;
        }
        return new MessageViewHolder((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), type);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Interaction interaction = interactions.get(position);
        Context context = holder.itemView.getContext();
        ConversationModel conversation = presenter.conversation;
        holder.selectionHelper.clear();
        if (holder.type == MessageType.TIMESTAMP) {
            holder.timestampText.setText(eventText(context, interaction));
            return;
        }
        if (holder.avatar != null && interaction.contact != null) {
            AvatarBuilder avatar = new AvatarBuilder();
            avatar.circular = true;
            avatar.setSource(resultOf(interaction.contact));
            holder.avatar.setImageDrawable(avatar.build(context));
        }
        String time = (String) new Scope2(holder, this, interaction, (byte) 21).apply_2(0L);
        if (holder.timestampText != null) {
            holder.timestampText.setText(time);
        }
        if (holder.type == MessageType.INCOMING_VIDEO || holder.type == MessageType.OUTGOING_VIDEO) {
            bindVideo(holder, context, conversation, (FileTransferInteraction) interaction);
            bindStatus(holder, conversation, interaction);
            return;
        }
        if (holder.waveform != null) {
            bindAudio(holder, context, conversation, (FileTransferInteraction) interaction);
            bindStatus(holder, conversation, interaction);
            return;
        }
        if (interaction instanceof FileTransferInteraction) {
            bindFile(holder, context, conversation, (FileTransferInteraction) interaction);
            bindStatus(holder, conversation, interaction);
            return;
        }
        if (holder.type != MessageType.INCOMING_TEXT_MESSAGE && holder.type != MessageType.OUTGOING_TEXT_MESSAGE) {
            holder.subtitleText.setText(holder.type.ordinal() < 8 ? R.string.conversation_file : R.string.conversation_call);
            bindStatus(holder, conversation, interaction);
            return;
        }
        String body = interaction.getBody();
        holder.subtitleText.setText(body == null || body.isEmpty() ? context.getString(R.string.conversation_message_deleted) : body);
        holder.bubble.setOnLongClickListener(view -> {
            new InteractionClickListener(this, interaction, (byte) 0).onClick(view);
            return true;
        });
        // The answered message is quoted above the reply; when the conversation hasn't loaded it yet, it is asked for.
        Interaction quoted = interaction.replyTo != null && conversation != null ? conversation.getMessage(interaction.replyTo) : null;
        if (quoted != null && quoted.contact != null) {
            new TaggedWorker(holder, this, context, holder.quoteLayout, (byte) 14)
                    .accept(new ContactBinding(quoted, new ContactModel(resultOf(quoted.contact))));
        } else {
            holder.quoteLayout.setVisibility(View.GONE);
            if (quoted == null && interaction.replyTo != null && conversation != null) {
                presenter.accountService.loadUntil(conversation, interaction.replyTo);
            }
        }
        new TaggedWorker(holder, context, interaction, this, (byte) 13).accept(new ArrayList<>(interaction.reactions));
        // A link in the text shows its page's preview below it (Scope2 type 20).
        holder.attachmentContainer.setVisibility(View.GONE);
        if (body != null && !body.isEmpty()) {
            holder.selectionHelper.add(presenter.linkPreview(body).subscribe(
                    new Scope2(holder, context, this, BubbleType.SINGLE)::accept, error -> { }));
        }
        bindStatus(holder, conversation, interaction);
    }

    /** Who has seen the user's message: the members whose last displayed message it is, by their avatars. */
    private static void bindStatus(MessageViewHolder holder, ConversationModel conversation, Interaction interaction) {
        if (holder.status == null) {
            return;
        }
        ArrayList<FilterResult> seenBy = new ArrayList<>();
        if (conversation != null && !interaction.isIncoming && interaction.messageId != null) {
            synchronized (conversation) {
                for (FilterState contact : conversation.contacts.values()) {
                    if (!contact.isUser && interaction.messageId.equals(conversation.memberLastDisplayed.get(contact.uri.getUri()))) {
                        seenBy.add(resultOf(contact));
                    }
                }
            }
        }
        if (seenBy.isEmpty()) {
            holder.status.setVisibility(View.GONE);
        } else {
            new MultiDispatcher(holder.status, (byte) 8).accept(seenBy);
        }
    }

    /** A member event's text: who joined, left or was invited. */
    static String eventText(Context context, Interaction interaction) {
        String who = interaction.contact != null ? resultOf(interaction.contact).getTitle() : "";
        String action = interaction.getBody();
        int text = "join".equals(action) ? R.string.conversation_member_joined : "remove".equals(action)
                ? R.string.conversation_member_left : "add".equals(action) ? R.string.conversation_member_invited : R.string.conversation_member_event;
        return context.getString(text, who);
    }

    /** What a contact shows: its profile and name as known now. */
    static FilterResult resultOf(FilterState contact) {
        return new FilterResult(contact, (EmptyResults) contact.profileSubject.getValue(), contact.username, Options.OFFLINE);
    }

    /**
     * Writes the player's position and the total duration (milliseconds) as "m:ss / m:ss" in the
     * row's duration text; nothing when the row has none. The last argument is not used.
     */
    public static void updateAudioProgress(MessageViewHolder holder, MediaPlayer player, int duration, Object unused) {
        TextView durationText = holder.durationText;
        if (durationText == null) {
            return;
        }
        durationText.setText(formatTime(player.getCurrentPosition()) + " / " + formatTime(duration));
    }

    private static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
