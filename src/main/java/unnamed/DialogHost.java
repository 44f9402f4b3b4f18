/*
 * Base of the app's dialog fragments: a DialogFragment whose dialog cancel is forwarded by
 * DialogCancelListener.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public abstract class DialogHost extends DialogFragment {

    /**
     * Closes the dialog; allowStateLoss picks dismissAllowingStateLoss over dismiss. fromOnDismiss
     * is taken for the callers' shape: the public dismiss calls have no such flag.
     */
    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
