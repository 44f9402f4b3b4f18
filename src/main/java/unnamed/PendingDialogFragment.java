/*
 * A fragment that shows one dialog at a time: an item that arrives while a dialog is on screen
 * waits in pendingItem (with pendingExtra) until that dialog is dismissed.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

public class PendingDialogFragment extends Fragment {
    /** The dialog on screen, null when none is. */
    public Dialog dialog;
    public PendingItem pendingItem;
    public Object pendingExtra;

    /** Shows the item's dialog; the item leaves the queue. */
    public void showPending(PendingItem item, Object extra) {
        this.pendingItem = null;
        this.pendingExtra = null;
        Dialog shown = item.createDialog(requireContext(), extra);
        this.dialog = shown;
        shown.show();
    }
}
