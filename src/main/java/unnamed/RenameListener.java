/*
 * OK of the collaborative editor's rename dialog: a non-blank text in the field becomes the
 * document's name (trimmed), given to the page and shown as the title.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import cx.ring.client.CollabEditorActivity;

public final class RenameListener implements DialogInterface.OnClickListener {
    public final EditText field;
    public final CollabEditorActivity activity;

    public RenameListener(EditText field, CollabEditorActivity activity) {
        this.field = field;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = field.getText().toString().trim();
        if (name.isEmpty() || name.equals(activity.documentName)) {
            return;
        }
        activity.documentName = name;
        activity.runJs("setTitle", CollabEditorActivity.jsString(name));
        activity.updateTitle();
    }
}
