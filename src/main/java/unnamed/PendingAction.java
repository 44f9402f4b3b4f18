/*
 * Runs one UI action for an ActionHostFragment, chosen by actionId, and chains through new
 * PendingAction instances so that permission steps come before the actual work. Ids 0 and 2 pass
 * runWithAudioPermission a follow-up of 4, which starts speech input, or 3, which starts audio
 * recording. Id 1 checks camera permission, then 5 and 6 go through runWithPermissions and
 * runWithAudioPermission before 7 opens the camera for video. Id 8 and any unlisted id build an
 * object and return it; every other id returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import cx.ring.R;
import cx.ring.tv.camera.CustomCameraActivity;

import kotlin.Unit;

public final class PendingAction implements ValueSupplier {
    /**
     * Only the values 0 to 8 have their own case; any other value creates a speech recognizer.
     */
    public final byte actionId;
    public final ActionFragment host;

    public PendingAction(
            final ActionFragment host,
            final byte actionId
    ) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public Object getItem() {
        Object result = Unit.INSTANCE;
        switch (actionId) {
            case 0:
                host.runWithAudioPermission(new PendingAction(host, (byte) 4));
                break;
            case 1:
                final PendingAction recall = new PendingAction(host, (byte) 5);
                // When camera permission is denied, the follow-up is stored in
                // host.pendingCameraAction and the permission request is launched; otherwise the
                // follow-up runs at once.
                if (ContactSyncer.checkPermission(host.requireHostContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
                    host.pendingCameraAction = recall;
                    host.permissionLauncher.launch("android.permission.CAMERA", null);
                } else {
                    recall.getItem();
                }
                break;
            case 2:
                host.runWithAudioPermission(new PendingAction(host, (byte) 3));
                break;
            case 3:
                // Nothing happens while a recorder is already active. The first argument pair is
                // tried, then the second, and the error is logged and shown only if both fail.
                if (host.activeRecorder == null) {
                    if (!host.tryStartRecorder(7, 4) && !host.tryStartRecorder(3, 0)) {
                        Log.e("wm4", host.requireHostContext().getResources().getString(R.string.error_unhandled_error));
                        Toast.makeText(host.requireHostContext(), R.string.error_unhandled_error, Toast.LENGTH_LONG).show();
                    } else {
                        // The UI switches to recording only when the binding exists: the help text
                        // blinks, fading in over 500 ms after a 100 ms offset and reversing
                        // forever. recording is set only on this path.
                        ActionBinding binding = host.binding;
                        if (binding != null) {
                            final TextView textView = (TextView) binding.recordLabel;
                            ((AppCompatImageButton) binding.recordButton).setImageResource(R.drawable.voice_mail_24px);
                            textView.setText(R.string.record_audio_action_help);
                            final AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
                            anim.setDuration(500L);
                            anim.setStartOffset(100L);
                            anim.setRepeatMode(AlphaAnimation.REVERSE);
                            anim.setRepeatCount(Animation.INFINITE);
                            textView.startAnimation(anim);
                            host.recording = true;
                        }
                    }
                }
                break;
            case 4:
                // Without a recognition service the user gets a short toast and nothing starts.
                if (!SpeechRecognizer.isRecognitionAvailable(host.requireHostContext())) {
                    Log.w("wm4", "Speech recognition unavailable.");
                    Toast.makeText(host.requireHostContext(), R.string.speech_error_unavailable, Toast.LENGTH_SHORT).show();
                } else {
                    // The message is cleared both in the controller field and in its view, which
                    // may not exist yet. The positive button is disabled once the dialog is shown,
                    // and listening then begins with free-form input and partial results enabled.
                    CompatAlertDialog recorder = host.getSpeechDialog();
                    recorder.controller.message = "";
                    final TextView textView = recorder.controller.messageView;
                    if (textView != null) {
                        textView.setText("");
                    }
                    recorder.show();
                    recorder.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    final Intent listenIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    listenIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
                    ((SpeechRecognizer) host.speechRecognizer.getValue()).startListening(listenIntent);
                }
                break;
            case 5:
                host.runWithPermissions(new PendingAction(host, (byte) 6));
                break;
            case 6:
                host.runWithAudioPermission(new PendingAction(host, (byte) 7));
                break;
            case 7:
                final Intent intent = new Intent(host.getHostContext(), CustomCameraActivity.class)
                        .setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                // Request code 101 identifies this launch.
                host.startForResult(intent, 101, null);
                break;
            case 8:
                // The dialog is built but not shown; its owner activity is set and the dialog
                // itself becomes the return value.
                final AlertDialogBuilder builder = new AlertDialogBuilder(host.requireHostContext(), R.style.AlertDialogTheme);
                builder.setTitle(R.string.menu_item_new_swarm);
                builder.params.message = "";
                builder.params.iconId = R.drawable.baseline_group_24;
                builder.setPositiveButton(R.string.menu_create_swarm, new ActionDialogListener(host, (byte) 0));
                builder.setNegativeButton(android.R.string.cancel, null);
                final Dialog dialog = builder.create();
                dialog.setOwnerActivity(host.requireHostActivity());
                result = dialog;
                break;
            default:
                // A new recognizer with a SpeechListener attached is returned to the caller rather
                // than kept here.
                SpeechRecognizer listener = SpeechRecognizer.createSpeechRecognizer(host.getRecognizerContext());
                listener.setRecognitionListener(new SpeechListener(host, (byte) 1));
                result = listener;
                break;
        }
        return result;
    }
}
