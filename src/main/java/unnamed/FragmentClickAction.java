/*
 * Click listener for the positive button of the app's dialogs, set once the dialog is shown so
 * that a failed check can keep the dialog open. The kind byte picks the dialog type: 1 password
 * dialog, 3 and 7 the two confirm dialogs, 28 the text input dialog.
 */
package unnamed;

import android.view.View;

public final class FragmentClickAction implements View.OnClickListener {
    public final byte kind;
    public final DialogHost dialog;

    public FragmentClickAction(DialogHost dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // The dialog closes only once the password has been handed on.
                PasswordDialogFragment passwordDialog = (PasswordDialogFragment) dialog;
                if (passwordDialog.submitPassword()) {
                    passwordDialog.dismissDialog(false, false);
                }
                return;
            case 3:
                ((ConfirmDialog2) dialog).confirm();
                return;
            case 7:
                ((ConfirmDialog3) dialog).confirm();
                return;
            default:
                // Invalid text leaves the dialog open with its error shown.
                TextInputDialogFragment textInputDialog = (TextInputDialogFragment) dialog;
                if (textInputDialog.submitInput()) {
                    textInputDialog.dismissDialog(false, false);
                }
        }
    }
}
