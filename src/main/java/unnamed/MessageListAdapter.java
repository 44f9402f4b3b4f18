/*
 * What the message rows of a conversation screen read from their list: the conversation's color
 * (outgoing quotes and reaction borders), the screen hosting the list (for its strings) and the
 * screen's presenter (reactions and edits). updateAudioProgress shows how far an audio message
 * has played in its row.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.util.Locale;

public class MessageListAdapter {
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

    public MessageListAdapter(Context host, ConversationPresenter presenter, int conversationColor) {
        this.host = host;
        this.presenter = presenter;
        this.conversationColor = conversationColor;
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
