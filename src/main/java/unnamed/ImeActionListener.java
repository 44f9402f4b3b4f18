/*
 * Editor action listener of the app's text dialogs: the keyboard's done action (IME action 6)
 * submits the dialog like its OK button, and a dialog whose input is accepted closes. Kind 1 is
 * the password dialog, kind 8 the text input dialog.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final byte kind;
    public final DialogHost dialog;

    public ImeActionListener(DialogHost dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != 6) {
            return false;
        }
        switch (kind) {
            case 1: {
                PasswordDialogFragment passwordDialog = (PasswordDialogFragment) dialog;
                if (passwordDialog.submitPassword()) {
                    passwordDialog.dismissDialog(false, false);
                }
                return true;
            }
            default: {
                TextInputDialogFragment textInputDialog = (TextInputDialogFragment) dialog;
                if (textInputDialog.submitInput()) {
                    textInputDialog.dismissDialog(false, false);
                }
                return true;
            }
        }
    }
}
