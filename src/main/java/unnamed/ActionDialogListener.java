/*
 * The buttons of the dialogs an ActionFragment shows; kind picks what a click does.
 * 0 - the new swarm dialog's create button: the screen's owner is asked to create a swarm.
 * 1 - "send video from gallery": the user picks a video from the gallery.
 * 2 - the confirmation dialog's button: the screen's owner gets the confirmed action.
 * 3 - the speech dialog's send button: the words heard go to the screen's owner.
 * 4 - the speech dialog's cancel button: listening stops.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.SpeechRecognizer;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final ActionFragment fragment;
    public final byte kind;

    public ActionDialogListener(ActionFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.sendResult(ActionFragment.ACTION_CREATE_SWARM, null);
                return;
            case 1:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("video/*");
                fragment.startForResult(intent, ActionFragment.REQUEST_CODE_GALLERY_VIDEO, null);
                return;
            case 3:
                CharSequence text = fragment.getSpeechDialog().controller.message;
                fragment.sendResult(ActionFragment.ACTION_SEND_TEXT, text == null ? null : text.toString());
                return;
            case 4:
                ((SpeechRecognizer) fragment.speechRecognizer.getValue()).cancel();
                return;
            default:
                fragment.sendResult(ActionFragment.ACTION_CONFIRM, null);
        }
    }
}
