/*
 * Drives the recorder screen's two repeating tasks on Robolectric's paused main looper.
 * WaveformTicker in mode 0 reads the recorder's max amplitude, stores and draws it scaled so that
 * 32767 gives 1.0, and reposts itself every 80 ms. Once the recording reaches maxDurationMs it
 * stops the recorder and switches to review. progressUpdater posts the player's position over its
 * duration every 50 ms until the player is null. The anonymous WaveformView records what reaches
 * it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;

import cx.ring.views.WaveformView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voice recorder's ticks: amplitude samples while recording, progress while playing back. */
@RunWith(RobolectricTestRunner.class)
public class WaveformTickerTest {
    /**
     * Amplitudes and progress values the view received, in arrival order.
     */
    private final List<Float> drawn = new ArrayList<>();
    private final List<Float> progress = new ArrayList<>();

    private SettingsFragment screen() {
        SettingsFragment screen = new SettingsFragment();
        // Overriding both drawing methods lets the tests see what reached the view without
        // rendering anything.
        screen.binding = new RecorderBinding(new WaveformView(RuntimeEnvironment.getApplication()) {
            @Override
            public void addAmplitude(float amplitude) {
                drawn.add(amplitude);
            }

            @Override
            public void setProgress(float value) {
                progress.add(value);
            }
        });
        return screen;
    }

    @Test
    public void samplesEvery80msUntilTheMaximumDurationThenFinishesTheRecording() {
        SettingsFragment screen = screen();
        boolean[] stopped = {false};
        screen.recorder = new MediaRecorder() {
            @Override
            public int getMaxAmplitude() {
                // 32767 is the largest value getMaxAmplitude returns, so every sample scales to
                // 1.0.
                return 32767;
            }

            @Override
            public void stop() {
                stopped[0] = true;
            }
        };
        // 240 ms at one sample per 80 ms allows exactly three samples.
        screen.maxDurationMs = 240;

        WaveformTicker ticker = new WaveformTicker(screen, (byte) 0);
        // The first run samples at once, before any delay.
        ticker.run();
        assertEquals(1, screen.amplitudes.size());
        assertFalse(screen.recordingFinished);
        // Advancing 160 ms runs the two reposted ticks; after the third sample the recording is
        // finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(160));

        assertEquals(Arrays.asList(1.0f, 1.0f, 1.0f), screen.amplitudes);
        assertEquals(screen.amplitudes, drawn);
        assertTrue(screen.recordingFinished);
        assertTrue(stopped[0]);
        // The recorder field is cleared once it has been stopped.
        assertNull(screen.recorder);
        assertEquals(RecorderState.REVIEW, screen.state);
        // No further tick stays queued after the recording finished.
        assertFalse(screen.handler.hasCallbacks(ticker));
    }

    @Test
    public void aFailingAmplitudeReadCountsAsSilence() {
        SettingsFragment screen = screen();
        screen.recorder = new MediaRecorder() {
            @Override
            public int getMaxAmplitude() {
                // The tick catches this and stores 0 for the sample.
                throw new IllegalStateException("not recording");
            }
        };

        new WaveformTicker(screen, (byte) 0).run();

        assertEquals(Arrays.asList(0.0f), screen.amplitudes);
        // A failed read still counts as one sample and does not end the recording.
        assertFalse(screen.recordingFinished);
    }

    @Test
    public void playbackMovesTheProgressEvery50msUntilThePlayerIsGone() {
        SettingsFragment screen = screen();
        int[] position = {250};
        screen.player = new MediaPlayer() {
            @Override
            public int getDuration() {
                return 1000;
            }

            @Override
            public int getCurrentPosition() {
                return position[0];
            }
        };

        // The first run posts 250 / 1000 = 0.25 immediately.
        screen.progressUpdater.run();
        position[0] = 500;
        // One 50 ms step re-runs the updater, which reads 500 / 1000 = 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        screen.player = null;
        // With the player gone the next run posts nothing and does not reschedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(Arrays.asList(0.25f, 0.5f), progress);
        assertFalse(screen.handler.hasCallbacks(screen.progressUpdater));
    }

    @Test
    public void anUnknownDurationLeavesTheProgressAlone() {
        SettingsFragment screen = screen();
        screen.player = new MediaPlayer() {
            @Override
            public int getDuration() {
                // A duration of 0 gives no usable ratio, so nothing is posted, yet the updater
                // stays scheduled.
                return 0;
            }
        };

        screen.progressUpdater.run();

        assertTrue(progress.isEmpty());
        assertTrue(screen.handler.hasCallbacks(screen.progressUpdater));
    }
}
