/*
 * The choice in a list dialog of the collaborative editor. Kind 2: a version picked in the
 * document's history (items holds the HistoryEntry of each row), which the page then shows.
 */
package unnamed;

import android.content.DialogInterface;

import cx.ring.client.CollabEditorActivity;

import java.util.List;

public final class ItemChooser implements DialogInterface.OnClickListener {
    public final CollabEditorActivity activity;
    public final List items;
    public final byte kind;

    public ItemChooser(CollabEditorActivity activity, List items, byte kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HistoryEntry entry = (HistoryEntry) items.get(which);
        activity.runJs("showVersion", CollabEditorActivity.jsString(entry.id));
    }
}
