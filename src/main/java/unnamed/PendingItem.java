/*
 * An item waiting on a PendingDialogFragment to be shown once the dialog on screen is dismissed:
 * it builds the dialog that shows it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public interface PendingItem {
    Dialog createDialog(Context context, Object extra);
}
