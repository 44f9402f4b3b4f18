/*
 * Screen that records a voice message and plays it back for review. While it records,
 * WaveformTicker (kind 0) samples the recorder every 80 ms onto the waveform; while it plays,
 * progressUpdater (a WaveformTicker of kind 1) moves the waveform's progress; when playback ends,
 * CompletionDispatcher (kind 0) puts the screen back in review. The conversation screen shows it in
 * place of its input bar (ExportPresenter.launchAttachment); it records once the microphone is
 * allowed, and a sent recording goes to the conversation screen as the fragment result RESULT_KEY,
 * with the file's path under "audioFilePath" (ConversationCallbacks.onFragmentResult).
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cx.ring.R;

import java.io.File;
import java.util.ArrayList;

public class SettingsFragment extends Fragment implements Fragment2 {
    public static final String TAG = LogUtils.getTag(SettingsFragment.class);
    /** The fragment result key under which a sent recording goes to the conversation screen. */
    public static final String RESULT_KEY = "audioFilePath";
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
    /** The file being recorded, or recorded. */
    public File recordingFile;
    /** Asks for the microphone; a refused microphone records nothing and the recorder closes. */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    startRecording();
                } else {
                    close();
                }
            });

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
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                android.util.Log.w(TAG, "Recorder stopped before any audio was captured", e);
            } finally {
                recorder.release();
            }
        }
    }

    /** The recording is complete: the screen offers it for review. */
    public void onRecordingFinished() {
        state = RecorderState.REVIEW;
        updateControls();
        updateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_voice_recorder, container, false);
        binding = new RecorderBinding(view.findViewById(R.id.voice_waveform));
        // A touch on the waveform seeks the recording being reviewed (DispatchFunction kind 3).
        ((cx.ring.views.WaveformView) binding.waveform).seekListener = new DispatchFunction(this, (byte) 3);
        playerViews = new PlayerViews(view.findViewById(R.id.voice_time));
        view.findViewById(R.id.voice_stop).setOnClickListener(v -> onConfirmed());
        view.findViewById(R.id.voice_play).setOnClickListener(v -> togglePlayback());
        view.findViewById(R.id.voice_send).setOnClickListener(v -> send());
        view.findViewById(R.id.voice_cancel).setOnClickListener(v -> {
            stopRecordingCapture();
            if (recordingFile != null) {
                recordingFile.delete();
            }
            close();
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (state != null) {
            updateControls();
            updateViews();
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        playerViews = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Records the microphone into a new file of the cache, sampled onto the waveform (WaveformTicker kind 0). */
    public void startRecording() {
        recordingFile = new File(requireContext().getCacheDir(), "voice_message_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordingFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            android.util.Log.e(TAG, "Can't record", e);
            recorder.release();
            close();
            return;
        }
        this.recorder = recorder;
        state = RecorderState.RECORDING;
        updateControls();
        handler.postDelayed(new WaveformTicker(this, (byte) 0), 80L);
    }

    /** Plays the recording, or pauses it while it plays. */
    public void togglePlayback() {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(recordingFile.getAbsolutePath());
                player.setOnCompletionListener(new CompletionDispatcher(this, (byte) 0));
                player.prepare();
            }
        } catch (Exception e) {
            android.util.Log.e(TAG, "Can't play the recording", e);
            if (player != null) {
                player.release();
            }
            player = null;
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            playbackState = PlaybackState.PAUSED;
            handler.removeCallbacks(progressUpdater);
        } else {
            player.start();
            playbackState = PlaybackState.PLAYING;
            handler.post(progressUpdater);
        }
        updateViews();
    }

    /** Hands the recording to the conversation screen, which sends it, and closes. */
    public void send() {
        stopRecordingCapture();
        if (player != null) {
            player.release();
            player = null;
        }
        Bundle result = new Bundle();
        result.putString("audioFilePath", recordingFile.getAbsolutePath());
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        close();
    }

    /** Leaves the conversation screen's input bar in place of the recorder. */
    public void close() {
        if (getParentFragment() instanceof ExportPresenter) {
            ((ExportPresenter) getParentFragment()).closeRecorder();
        }
    }

    /** Shows the time recorded, or played so far. */
    public void updateElapsed() {
        if (playerViews != null) {
            int position = player != null ? player.getCurrentPosition() : amplitudes.size() * 80;
            ((TextView) playerViews.positionText).setText(formatTime(position));
        }
    }

    /** Shows the buttons that fit the state: stop while recording; play and send in review. */
    public void updateControls() {
        View view = getView();
        if (view == null) {
            return;
        }
        boolean review = state == RecorderState.REVIEW;
        view.findViewById(R.id.voice_stop).setVisibility(review ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.voice_play).setVisibility(review ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.voice_send).setVisibility(review ? View.VISIBLE : View.GONE);
    }

    /** Shows the play button as a pause button while the recording plays. */
    public void updateViews() {
        View view = getView();
        if (player != null && !player.isPlaying()) {
            playbackState = player.getCurrentPosition() > 0 ? PlaybackState.PAUSED : PlaybackState.STOPPED;
        }
        if (view != null) {
            boolean playing = playbackState == PlaybackState.PLAYING;
            ImageButton play = view.findViewById(R.id.voice_play);
            play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            play.setContentDescription(getString(playing ? R.string.voice_pause : R.string.voice_play));
        }
        updateElapsed();
    }

    /** The user confirmed ending the recording: the recorder stops and the recording goes to review. */
    @Override
    public void onConfirmed() {
        stopRecordingCapture();
        onRecordingFinished();
    }
}
