/*
 * The choice in the collaborative editor's export dialog (kind 2). Row n + 1 is EXPORT_FORMATS
 * entry n, exported as a file; row 0 is every format at once.
 */
package unnamed;

import android.content.DialogInterface;

import cx.ring.client.CollabEditorActivity;

import java.util.Collections;

public final class FormatChoiceListener implements DialogInterface.OnClickListener {
    public final CollabEditorActivity activity;
    public final byte kind;

    public FormatChoiceListener(CollabEditorActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            for (Object format : CollabEditorActivity.EXPORT_FORMATS) {
                activity.exportAs((ExportFormat) format, Collections.emptyList());
            }
            return;
        }
        activity.exportAs((ExportFormat) CollabEditorActivity.EXPORT_FORMATS.get(which - 1), Collections.emptyList());
    }
}
