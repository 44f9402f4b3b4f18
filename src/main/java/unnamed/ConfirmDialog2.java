/*
 * A yes/no dialog: title and message come from the arguments ("title", "message"). OK runs
 * onConfirm and closes the dialog; Cancel only closes it. cancelKind and showKind pick the
 * DialogClickHandler and DialogShowListener kinds that serve this class (ConfirmDialog3 has its own).
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class ConfirmDialog2 extends DialogHost {
    private final byte cancelKind;
    private final byte showKind;

    public ConfirmDialog2() {
        this((byte) 5, (byte) 1);
    }

    protected ConfirmDialog2(byte cancelKind, byte showKind) {
        this.cancelKind = cancelKind;
        this.showKind = showKind;
    }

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
        builder.setNegativeButton(android.R.string.cancel, new DialogClickHandler(this, cancelKind));
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, showKind));
        return dialog;
    }

    public final void confirm() {
        if (onConfirm != null) {
            onConfirm.run();
        }
        dismissDialog(false, false);
    }
}
