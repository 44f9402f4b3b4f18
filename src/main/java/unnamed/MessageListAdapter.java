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
    public final Context host;
    public final ConversationPresenter presenter;
    public int conversationColor;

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
