/*
 * Dialog that asks for a new name for this device. Its arguments carry the current name
 * ("devicename_key"), shown in the input, and the device id ("deviceid_key"). A non-empty name is
 * handed back to the listener fragment (onDeviceRename); an empty one keeps the dialog open
 * with the focus on the input.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

public final class DeviceRenameDialog extends DialogHost {
    /** The fragment that asked for the rename; it gets the new name. */
    public DeviceSettingsFragment listener;
    public EditText nameInput;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        nameInput = new EditText(requireContext());
        nameInput.setSingleLine(true);
        Bundle args = getArguments();
        if (args != null) {
            nameInput.setText(args.getString("devicename_key"));
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setView(nameInput);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNegativeButton(android.R.string.cancel, null);
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, (byte) 4));
        return dialog;
    }

    /** Returns true when the name was handed on and the dialog may close. */
    public final boolean submitName() {
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            nameInput.requestFocus();
            return false;
        }
        if (listener != null) {
            listener.onDeviceRename(name);
        }
        return true;
    }
}
