/*
 * Confirm action of the "files not downloaded yet" prompt of an export (kind 4): runs the export
 * again with the same format and options, so the missing files are fetched once more.
 */
package unnamed;

import cx.ring.client.CollabEditorActivity;

import java.util.List;

public final class ExportDownloadAction implements CollabEditorCallback {
    public final CollabEditorActivity activity;
    public final ExportFormat format;
    public final List<?> options;
    public final List<?> missing;
    public final byte kind;

    public ExportDownloadAction(CollabEditorActivity activity, ExportFormat format, List<?> options, List<?> missing, byte kind) {
        this.activity = activity;
        this.format = format;
        this.options = options;
        this.missing = missing;
        this.kind = kind;
    }

    @Override
    public void perform() {
        activity.exportAs(format, options);
    }
}
