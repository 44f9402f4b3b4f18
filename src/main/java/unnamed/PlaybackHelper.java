/*
 * Keeps a message's audio controls in step with its player.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackHelper {
    private PlaybackHelper() {
    }

    /**
     * Shows the position as elapsed time in the message's duration text and moves its waveform
     * to the same fraction of duration.
     */
    public static void updateProgress(MessageViewHolder holder, MediaPlayer player, int duration, int position) {
        if (holder.durationText != null) {
            holder.durationText.setText(AppUtils.formatDuration((long) position * 1000L));
        }
        if (holder.waveform != null && duration > 0) {
            holder.waveform.setProgress(position / (float) duration);
        }
    }
}
