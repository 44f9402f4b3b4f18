/*
 * Click listener for a dialog button that needs the dialog itself as well as its fragment. Kind
 * 29 submits the device name typed in a DeviceRenameDialog and closes the dialog when the name was
 * taken.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonAction implements View.OnClickListener {
    public final byte kind;
    public final DeviceRenameDialog fragment;
    public final DialogInterface dialog;

    public DialogButtonAction(DeviceRenameDialog fragment, DialogInterface dialog, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.submitName()) {
            dialog.dismiss();
        }
    }
}
