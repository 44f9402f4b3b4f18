/*
 * Click listener of a dialog's plain buttons and item lists (OK, Cancel, pick a line): whichever
 * kind, the click closes the dialog and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public CancelClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
