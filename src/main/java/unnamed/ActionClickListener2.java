/*
 * One click listener whose constructor byte selects among five actions on an ActionFragment. Type
 * 0 navigates back and types 1 and 2 run pending actions. Type 3 toggles video recording, and the
 * default case asks for confirmation in a dialog. Several branches build dialogs with the same
 * AlertDialog style and attach fragment-bound listeners to their buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import cx.ring.R;

public final class ActionClickListener2 implements View.OnClickListener {
    public final byte actionType;
    public final ActionFragment fragment;

    public ActionClickListener2(ActionFragment actionFragment, byte b) {
        this.actionType = b;
        this.fragment = actionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends with return, so the switch never falls through. Values outside 0 to 3
        // all reach the default dialog.
        switch (actionType) {
            case 0:
                fragment.getNavigator().goBack();
                return;
            case 1:
                fragment.runAction(new PendingAction(fragment, (byte) 0));
                return;
            case 2:
                PendingAction pendingAction = new PendingAction(fragment, (byte) 1);
                ScreenModel screenModel = fragment.host;
                // A null host counts as no camera permission. With permission granted, the action
                // runs only after the dialog's OK button is pressed; without it, the action
                // executes immediately.
                if (screenModel != null ? ContactSyncer.hasPermission(screenModel.activity, "android.permission.CAMERA") : false) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext(), R.style.AlertDialog);
                    builder.setTitle(R.string.dialog_confirm_camera_title);
                    builder.setMessage(R.string.dialog_confirm_camera_message);
                    builder.setPositiveButton(
                            android.R.string.ok, new DialogClickHandler(pendingAction, (byte) 20));
                    builder.create().show();
                    return;
                }
                pendingAction.getItem();
                return;
            case 3:
                ActionFragment actionFragment = fragment;
                // While recording, a click stops it, restores the record button's icon and label,
                // stops the label animation, and offers a dialog for sending media. When not
                // recording, the click starts the action for pending action 2.
                if (actionFragment.recording) {
                    actionFragment.stopRecording();
                    ActionBinding actionBinding = actionFragment.binding;
                    actionBinding.getClass();
                    ((AppCompatImageButton) actionBinding.recordButton).setImageResource(R.drawable.baseline_videocam_24);
                    ActionBinding actionBinding2 = actionFragment.binding;
                    actionBinding2.getClass();
                    ((TextView) actionBinding2.recordLabel).setText(R.string.action_send_video_message);
                    ActionBinding actionBinding3 = actionFragment.binding;
                    actionBinding3.getClass();
                    ((TextView) actionBinding3.recordLabel).clearAnimation();
                    AlertDialogBuilder builder2 =
                            new AlertDialogBuilder(actionFragment.requireContext(), R.style.AlertDialog);
                    builder2.setTitle(R.string.action_send_media_message);
                    // The message is set straight on the params as an empty string, so the dialog
                    // shows only a title and buttons.
                    builder2.params.message = "";
                    builder2.setPositiveButton(
                            R.string.action_send_video_from_gallery, new ActionDialogListener(actionFragment, (byte) 1));
                    builder2.setNegativeButton(android.R.string.cancel, null);
                    // Both the negative and the neutral button have no listener here. The neutral
                    // button's behavior, if any, comes from the show listener attached below.
                    builder2.setNeutralButton(R.string.action_send_picture, null);
                    Dialog a2 = builder2.create();
                    a2.setOwnerActivity(actionFragment.requireActivity());
                    a2.setOnShowListener(new DialogShowListener(a2, actionFragment, (byte) 1));
                    a2.show();
                    // Cleared only after the dialog is shown, so the next click on this listener
                    // takes the non-recording path.
                    actionFragment.recording = false;
                    return;
                }
                actionFragment.runAction(new PendingAction(actionFragment, (byte) 2));
                return;
            default:
                ActionFragment actionFragment2 = fragment;
                Context context = actionFragment2.getContext();
                // A null context means the fragment is not attached, and the click then does
                // nothing.
                if (context != null) {
                    AlertDialogBuilder builder3 =
                            new AlertDialogBuilder(actionFragment2.requireContext(), R.style.AlertDialog);
                    builder3.setTitle(R.string.action_confirm);
                    String string = context.getString(R.string.action_confirm_message);
                    builder3.params.message = string;
                    builder3.setPositiveButton(R.string.action_confirm, new ActionDialogListener(actionFragment2, (byte) 2));
                    builder3.setNegativeButton(android.R.string.cancel, null);
                    builder3.show();
                }
                return;
        }
    }
}
