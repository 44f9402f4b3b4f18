/*
 * Buttons of the collaborative editor's screen. Kind 0: the app bar's navigation button, which
 * leaves the editor; 1: the status area's first button, which opens the document again; 2: its
 * second button, which leaves the editor.
 */
package unnamed;

import android.view.View;

import cx.ring.client.CollabEditorActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final CollabEditorActivity activity;
    public final byte kind;

    public NavigationClickListener(CollabEditorActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.recreate();
        } else {
            activity.finish();
        }
    }
}
