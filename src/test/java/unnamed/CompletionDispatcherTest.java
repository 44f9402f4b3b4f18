/*
 * Tests CompletionDispatcher, whose byte argument picks how it reacts to a finished playback for
 * the target it holds. With 0 it stops a settings screen's progress updates, sets the waveform to
 * full and returns to REVIEW. With 2 it calls back a PlaybackController. With 3 it restarts a
 * LoopingPlayer's own player. With 4, for an ImageView, it rewinds the player passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import cx.ring.views.WaveformView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the end of a playback does, for each kind of screen that listens for it. */
@RunWith(RobolectricTestRunner.class)
public class CompletionDispatcherTest {
    /**
     * Shared by every player built below to record, in order, the start and seekTo calls the
     * dispatcher makes.
     */
    private final List<String> calls = new ArrayList<>();

    private MediaPlayer player() {
        return new MediaPlayer() {
            @Override
            public void start() {
                calls.add("start");
            }

            @Override
            public void seekTo(int msec) {
                calls.add("seekTo " + msec);
            }
        };
    }

    @Test
    public void theRecorderScreenStopsItsProgressAndGoesBackToReview() {
        SettingsFragment screen = new SettingsFragment();
        List<Float> progress = new ArrayList<>();
        screen.binding = new RecorderBinding(new WaveformView(RuntimeEnvironment.getApplication()) {
            @Override
            public void setProgress(float value) {
                progress.add(value);
            }
        });
        // A pending progress callback is queued first, so the test can show that completion
        // removes it.
        screen.handler.postDelayed(screen.progressUpdater, 50);

        new CompletionDispatcher(screen, (byte) 0).onCompletion(player());

        assertFalse(screen.handler.hasCallbacks(screen.progressUpdater));
        assertEquals(List.of(1.0f), progress);
        assertEquals(RecorderState.REVIEW, screen.state);

        // A screen with no binding still reaches REVIEW, so the views are optional for this step.
        SettingsFragment noViews = new SettingsFragment();
        new CompletionDispatcher(noViews, (byte) 0).onCompletion(player());
        assertEquals(RecorderState.REVIEW, noViews.state);
    }

    @Test
    public void otherListenersAreToldOrRestartTheirClip() {
        boolean[] completed = {false};
        new CompletionDispatcher((PlaybackController) () -> completed[0] = true, (byte) 2).onCompletion(player());
        assertTrue(completed[0]);

        LoopingPlayer looping = new LoopingPlayer();
        looping.player = player();
        // Passing null as the player shows that kind 3 starts the looping player's own player, not
        // the argument.
        new CompletionDispatcher(looping, (byte) 3).onCompletion(null);
        assertEquals(List.of("start"), calls);
    }

    @Test
    public void anImageViewTargetRewindsThePlayer() {
        android.widget.ImageView icon = new android.widget.ImageView(RuntimeEnvironment.getApplication());

        new CompletionDispatcher(icon, (byte) 4).onCompletion(player());

        assertEquals(List.of("seekTo 0"), calls);
    }
}
