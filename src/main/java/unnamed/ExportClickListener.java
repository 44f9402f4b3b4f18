/*
 * A dialog button of an ExportView; kind says which: 5 - the only button of the done dialog,
 * 1 - the positive and 2 - the negative button of the two-button dialog. Each hands the click to
 * the view.
 */
package unnamed;

import android.content.DialogInterface;

public final class ExportClickListener implements DialogInterface.OnClickListener {
    public final ExportView view;
    public final byte kind;

    public ExportClickListener(ExportView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                view.onConfirm();
                return;
            case 2:
                view.onCancel();
                return;
            default:
                view.onDone();
        }
    }
}
