/*
 * Platform DialogFragment that shows a dialog assigned from outside and forwards cancel events. If
 * no dialog has been set by onCreateDialog, it turns showsDialog off and returns a plain
 * AlertDialog built from the host activity. That dialog is created once and reused on later calls.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog dialog;
    public AlertDialog fallbackDialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A cancel listener is optional; without one, cancellation is ignored here.
        if (this.cancelListener == null) {
            return;
        }
        this.cancelListener.onCancel(dialogInterface);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            return alertDialog;
        }
        setShowsDialog(false);
        if (this.fallbackDialog == null) {
            Activity activity = getActivity();
            // The activity must already be attached, because the fallback dialog needs it as
            // context.
            ArgumentPreconditions.checkNotNull(activity);
            this.fallbackDialog = new AlertDialog.Builder(activity).create();
        }
        return this.fallbackDialog;
    }

    public AlertDialogFragment() {
    }

    public AlertDialogFragment(int i) {
    }
}
