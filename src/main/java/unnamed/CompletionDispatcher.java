/*
 * Reacts to a MediaPlayer finishing, with the kind byte choosing both the type the target is cast
 * to and what happens next. A recorder screen switches to review, a ringtone screen or playback
 * controller is notified, a looping player restarts, and otherwise the player rewinds and an image
 * view changes its picture. Each instance serves one target, so kind and target must match when it
 * is built.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.ImageView;

import cx.ring.R;
import java.util.Objects;

import cx.ring.client.RingtoneActivity;
import cx.ring.views.WaveformView;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final byte kind;
    public final Object target;

    public CompletionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        byte b = kind;
        Object target = this.target;
        switch (b) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // Removes pending progress updates before marking playback complete.
                settingsFragment.handler.removeCallbacks(settingsFragment.progressUpdater);
                RecorderBinding binding = settingsFragment.binding;
                // A null binding skips only the waveform; state, controls and views are still
                // updated.
                if (binding != null) {
                    ((WaveformView) binding.waveform).setProgress(1.0f);
                }
                settingsFragment.state = RecorderState.REVIEW;
                settingsFragment.updateControls();
                settingsFragment.updateViews();
                return;
            case 1:
                RingtoneActivity ringtoneActivity = (RingtoneActivity) target;
                String str = RingtoneActivity.TAG;
                ringtoneActivity.onRingtoneFinished();
                return;
            case 2:
                ((PlaybackController) target).onPlaybackCompleted();
                return;
            case 3:
                ((LoopingPlayer) target).player.start();
                return;
            // Any kind above 3 lands here and treats the target as an ImageView.
            default:
                ImageView imageView = (ImageView) target;
                Objects.requireNonNull(mediaPlayer);
                // Rewinds, so the next start plays from the beginning.
                mediaPlayer.seekTo(0);
                imageView.setImageResource(R.drawable.baseline_play_arrow_24);
                return;
        }
    }
}
