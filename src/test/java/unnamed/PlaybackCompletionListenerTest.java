/*
 * Tests what PlaybackCompletionListener does when a MediaPlayer finishes. Mode 0 only seeks back
 * to 0. Mode 1 pauses a player that reports itself as playing, seeks to 1 ms and makes the
 * holder's play icon visible. RecordingPlayer overrides isPlaying, pause and seekTo, so calls
 * shows what the listener did, and in what order, without any real media.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackCompletionListenerTest {
    /** Records the calls the listener makes. */
    static final class RecordingPlayer extends MediaPlayer {
        final List<String> calls = new ArrayList<>();
        /**
         * playing fixes what isPlaying returns, so a test can choose whether a pause is expected.
         */
        final boolean playing;

        RecordingPlayer(boolean playing) {
            this.playing = playing;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void pause() {
            // pause and seekTo only record themselves, so no real player state or data source is
            // needed.
            calls.add("pause");
        }

        @Override
        public void seekTo(int msec) {
            calls.add("seek " + msec);
        }
    }

    private static DeviceDetailsMapper holderWithIcon() {
        DeviceDetailsMapper holder = new DeviceDetailsMapper();
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        // The icon starts GONE, so seeing VISIBLE afterwards proves the listener changed it.
        icon.setVisibility(View.GONE);
        holder.playIcon = icon;
        return holder;
    }

    @Test
    public void mode0RewindsToTheStart() {
        RecordingPlayer player = new RecordingPlayer(true);

        new PlaybackCompletionListener(holderWithIcon(), (byte) 0).onCompletion(player);

        // Even though this player reports that it is playing, mode 0 records no pause, only "seek
        // 0".
        assertEquals(List.of("seek 0"), player.calls);
    }

    @Test
    public void otherModesPauseIfPlayingSeekTo1msAndShowTheIcon() {
        DeviceDetailsMapper holder = holderWithIcon();
        RecordingPlayer playing = new RecordingPlayer(true);
        RecordingPlayer stopped = new RecordingPlayer(false);

        new PlaybackCompletionListener(holder, (byte) 1).onCompletion(playing);
        new PlaybackCompletionListener(holder, (byte) 1).onCompletion(stopped);

        assertEquals(List.of("pause", "seek 1"), playing.calls);
        assertEquals(List.of("seek 1"), stopped.calls);
        assertEquals(View.VISIBLE, ((ImageView) holder.playIcon).getVisibility());
    }

    /**
     * A null player is not ignored: onCompletion throws NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void nullPlayerThrows() {
        new PlaybackCompletionListener(holderWithIcon(), (byte) 0).onCompletion(null);
    }
}
