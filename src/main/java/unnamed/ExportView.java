/*
 * The screen an ExportObserver reports to: it gives strings, shows a dialog with one or two buttons
 * (a null button text or listener leaves that button out or without action), shows a failure, and
 * takes the dialog buttons' actions (ExportClickListener).
 */
package unnamed;

import android.content.DialogInterface;

public interface ExportView {
    String getString(int resId);

    void showConfirmDialog(String title, String message, String positive, String negative,
            DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative);

    void showFailure();

    /** The one-button dialog after the account was set up and its profile saved was closed. */
    void onDone();

    /** The positive button of the two-button dialog. */
    void onConfirm();

    /** The negative button of the two-button dialog. */
    void onCancel();
}
