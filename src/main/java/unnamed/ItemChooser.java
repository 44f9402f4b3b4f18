/*
 * The choice in a list dialog of the collaborative editor. Kind 2: a version picked in the
 * document's history (items holds the HistoryEntry of each row): its state is read from the
 * daemon and shown by TaggedHelper kind 6 (the page, the version bar and its date).
 */
package unnamed;

import android.content.DialogInterface;

import cx.ring.client.CollabEditorActivity;

import java.util.List;
import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;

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
        ConversationPath path = activity.path;
        String documentId = activity.documentId;
        activity.disposables.add(new PerformanceMedia((Callable) () -> JamiService.getCollaborativeVersion(path.accountId,
                        path.getConversationUri().getRawRingId(), documentId, entry.id), (byte) 5)
                .subscribeOn(activity.getCollaborationService().scheduler).observeOn(UiSchedulers.mainThread())
                .subscribe(new TaggedHelper(new CollabVersion(entry.timestamp), activity, (byte) 6, false), RxFunctions.VERSION_ERROR_LOGGER));
    }
}
