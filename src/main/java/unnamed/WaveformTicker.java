/*
 * Periodic tick for SettingsFragment that reposts itself on the fragment's handler while a
 * recorder or player exists. Kind 0 samples the recorder's amplitude every 80 ms, stores it, draws
 * it on the waveform, and ends recording once the samples cover maxDurationMs. Any other kind
 * updates playback progress every 50 ms. The loop stops as soon as the recorder or player field is
 * null.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import cx.ring.views.WaveformView;

import java.util.ArrayList;

public final class WaveformTicker implements Runnable {
    public final byte kind;
    public final SettingsFragment host;

    public WaveformTicker(SettingsFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        SettingsFragment host = this.host;
        byte kind = this.kind;

        switch (kind) {
            case 0:
                ArrayList samples = host.amplitudes;
                MediaRecorder recorder = host.recorder;
                if (recorder != null) {

                    int amplitude = 0;
                    // A failing amplitude read counts as silence instead of stopping the loop.
                    try {
                        amplitude = recorder.getMaxAmplitude();
                    } catch (Exception ignored) {
                    }
                    // 32767 is the largest value getMaxAmplitude() reports
                    float normalized = Math.min(1.0F, (float) Math.sqrt(amplitude / 32767.0F));
                    // The stored sample is the square root of the reported amplitude's share of
                    // the maximum, which lifts quiet levels: an amplitude of 8192 gives sqrt(0.25)
                    // = 0.5.
                    samples.add(normalized);
                    RecorderBinding holder = host.binding;
                    if (holder != null) {
                        ((WaveformView) holder.waveform).addAmplitude(normalized);
                    }
                    host.updateElapsed();
                    // Each sample stands for 80 ms, so with a maxDurationMs of 60000 the 750th
                    // sample stops capture instead of posting another tick.
                    if (samples.size() * 80L >= host.maxDurationMs) {
                        host.recordingFinished = true;
                        host.stopRecordingCapture();
                        host.onRecordingFinished();
                    } else {
                        host.handler.postDelayed(this, 80L);
                    }
                }
                return;
            default:
                MediaPlayer player = host.player;
                if (player != null) {
                    int total = player.getDuration();
                    // A zero or negative duration skips the progress update, which also avoids
                    // dividing by zero.
                    if (total > 0) {
                        RecorderBinding holder = host.binding;
                        if (holder != null) {
                            ((WaveformView) holder.waveform).setProgress((float) (player.getCurrentPosition()) / total);
                        }
                    }
                    host.updateElapsed();
                    // Elapsed time is still refreshed and the next tick posted even when the
                    // duration is unknown.
                    host.handler.postDelayed(this, 50L);
                }
                return;
        }
    }
}
