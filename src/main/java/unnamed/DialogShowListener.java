/*
 * When a dialog is shown, sets a new click listener on the positive button (getButton(-1)). The byte
 * picks which fragment type the host is cast to and which action is attached. Cases 0 to 3 use
 * FragmentClickAction, each with its own byte. Any other value uses DialogButtonAction, which also
 * receives the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final byte namingServiceType;
    public final DialogHost target;

    public DialogShowListener(DialogHost dialogHost, byte b) {
        this.namingServiceType = b;
        this.target = dialogHost;
    }

    /** Set only by the constructor for an ActionFragment's media dialog (kind 1 there). */
    public ActionFragment actionFragment;
    public android.app.Dialog dialog;

    /** For the media dialog of actionFragment: its neutral button takes a picture. */
    public DialogShowListener(android.app.Dialog dialog, ActionFragment actionFragment, byte b) {
        this((DialogHost) null, b);
        this.dialog = dialog;
        this.actionFragment = actionFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (actionFragment != null) {
            // "Send picture" closes the dialog and opens the camera for a picture.
            ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                dialog.dismiss();
                actionFragment.startForResult(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
                        ActionFragment.REQUEST_CODE_TAKE_PICTURE, null);
            });
            return;
        }
        switch (this.namingServiceType) {
            case 0:
                // The host must match the chosen case's fragment type, or this cast fails with
                // ClassCastException when the dialog appears.
                PasswordDialogFragment passwordDialog = (PasswordDialogFragment) this.target;
                ((AlertDialog) dialogInterface).getButton(-1).setOnClickListener(new FragmentClickAction(passwordDialog, (byte) 1));
                return;
            case 1:
                ConfirmDialog2 confirmDialog = (ConfirmDialog2) this.target;
                ((AlertDialog) dialogInterface).getButton(-1).setOnClickListener(new FragmentClickAction(confirmDialog, (byte) 3));
                return;
            case 2:
                ConfirmDialog3 confirmDialog2 = (ConfirmDialog3) this.target;
                ((AlertDialog) dialogInterface).getButton(-1).setOnClickListener(new FragmentClickAction(confirmDialog2, (byte) 7));
                return;
            case 3:
                TextInputDialogFragment textInputDialog = (TextInputDialogFragment) this.target;
                ((AlertDialog) dialogInterface).getButton(-1).setOnClickListener(new FragmentClickAction(textInputDialog, (byte) 28));
                return;
            default:
                DeviceRenameDialog renameDialog = (DeviceRenameDialog) this.target;
                ((AlertDialog) dialogInterface).getButton(-1).setOnClickListener(new DialogButtonAction(renameDialog, dialogInterface, (byte) 29));
                return;
        }
    }
}
