/*
 * Resets a media player and its play icon when playback finishes, and the byte mode chooses
 * between two styles of reset.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.ImageView;

import cx.ring.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DeviceDetailsMapper holder;
    public final byte mode;

    public PlaybackCompletionListener(final DeviceDetailsMapper holder, byte mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        DeviceDetailsMapper holder = this.holder;

        switch (mode) {
            // Mode 0 rewinds to the start and switches the icon back to the play drawable, so the
            // clip can be played again.
            case (byte) 0:
                if (player == null) {
                    throw new NullPointerException();
                } else {
                    player.seekTo(0);
                    ((ImageView) holder.playIcon).setImageResource(R.drawable.baseline_play_arrow_24);
                }
                break;
            default:
                if (player == null) {
                    throw new NullPointerException();
                } else {
                    // Any other mode pauses if the player is still playing, seeks to 1 ms rather
                    // than 0, and makes the icon visible; 0 is View.VISIBLE.
                    if (player.isPlaying()) {
                        player.pause();
                    }

                    player.seekTo(1);
                    ((ImageView) holder.playIcon).setVisibility(0);
                    return;
                }
        }
    }
}
