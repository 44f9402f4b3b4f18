/*
 * A yes/no dialog: title and message come from the arguments ("title", "message"). OK runs
 * onConfirm and closes the dialog; Cancel only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public final class ConfirmDialog2 extends DialogHost {
    /** Run when the user confirms; nothing runs when it is null. */
    public Runnable onConfirm;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            builder.setTitle(args.getCharSequence("title"));
            builder.setMessage(args.getCharSequence("message"));
        }
        // The positive button gets its listener on show, so the dialog stays open until confirm runs.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNegativeButton(android.R.string.cancel, new DialogClickHandler(this, (byte) 5));
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, (byte) 1));
        return dialog;
    }

    public final void confirm() {
        if (onConfirm != null) {
            onConfirm.run();
        }
        dismissDialog(false, false);
    }
}
