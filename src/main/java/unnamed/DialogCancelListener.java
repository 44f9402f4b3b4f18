/*
 * Forwards a cancel event to its DialogHost, passing the host's own dialog field rather than the
 * DialogInterface that was cancelled.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHost host;

    public DialogCancelListener(DialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogHost dialogHost = this.host;
        Dialog dialog = dialogHost.getDialog();
        // When the host holds no dialog, nothing happens, so onCancel never receives null.
        if (dialog != null) {
            dialogHost.onCancel(dialog);
        }
    }
}
