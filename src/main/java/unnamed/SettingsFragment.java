/*
 * Screen that records a voice message and plays it back for review. While it records,
 * WaveformTicker (kind 0) samples the recorder every 80 ms onto the waveform; while it plays,
 * progressUpdater (a WaveformTicker of kind 1) moves the waveform's progress; when playback ends,
 * CompletionDispatcher (kind 0) puts the screen back in review.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SettingsFragment extends Fragment implements Fragment2 {
    public static final String TAG = LogUtils.getTag(SettingsFragment.class);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressUpdater = new WaveformTicker(this, (byte) 1);
    /** The samples taken so far, one per 80 ms of recording, each from 0 to 1. */
    public final ArrayList amplitudes = new ArrayList();
    /** Recording stops once the samples cover this long. */
    public long maxDurationMs = 60000L;
    public boolean recordingFinished;
    /** Null when not recording; the recording tick stops when it is. */
    public MediaRecorder recorder;
    /** Null when nothing plays; the progress tick stops when it is. */
    public MediaPlayer player;
    /** Null while the screen has no views. */
    public RecorderBinding binding;
    public RecorderState state;
    /** Whether the preview player is playing, paused or stopped. */
    public PlaybackState playbackState = PlaybackState.STOPPED;
    /** The player's views; null while the screen has none. */
    public PlayerViews playerViews;

    public MediaPlayer getPlayer() {
        return player;
    }

    /** A position in milliseconds as minutes and seconds, for example 65000 as "1:05". */
    public static String formatTime(int positionMs) {
        int seconds = positionMs / 1000;
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Stops the recorder and lets it go. */
    public void stopRecordingCapture() {
        MediaRecorder recorder = this.recorder;
        this.recorder = null;
        if (recorder != null) {
            recorder.stop();
            recorder.release();
        }
    }

    /** The recording is complete: the screen offers it for review. */
    public void onRecordingFinished() {
        state = RecorderState.REVIEW;
        updateControls();
        updateViews();
    }

    /** Shows the time recorded or played so far; this build's screen has no such views yet. */
    public void updateElapsed() {
    }

    /** Shows the buttons that fit the state; this build's screen has no such views yet. */
    public void updateControls() {
    }

    /** Shows the views that fit the state; this build's screen has no such views yet. */
    public void updateViews() {
    }

    /** The user confirmed ending the recording: the recorder stops and the recording goes to review. */
    @Override
    public void onConfirmed() {
        stopRecordingCapture();
        onRecordingFinished();
    }
}
