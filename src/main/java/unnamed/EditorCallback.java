/*
 * Callbacks of the collaborative editor. kind picks the job:
 * 5 - the formatting at the cursor (JSON from the page), throttled: drawn onto the toolbar by
 *     CollabEditorTask kind 0, on the main thread.
 * 7 - a failed update: logged.
 * 8 - the document's history (HistoryEntry list): paired with a label for each author, the name
 *     of the contact (its username, else its id), for the history dialog.
 */
package unnamed;

import cx.ring.client.CollabEditorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class EditorCallback implements Consumer3, Mapper {
    public final CollabEditorActivity activity;
    public final byte kind;

    public EditorCallback(CollabEditorActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 7) {
            AppLog.logError(CollabEditorActivity.TAG, "update", (Throwable) value);
            return;
        }
        activity.runOnUiThread(new CollabEditorTask(activity, (String) value, (byte) 0));
    }

    @Override
    public Object apply(Object value) {
        List entries = (List) value;
        AccountService accountService = activity.activityHelper;
        ConversationPath path = activity.path;
        DeviceAccount account = accountService != null && path != null ? accountService.getAccount(path.accountId) : null;
        HashMap<String, String> labels = new HashMap<>();
        for (Object item : entries) {
            String authorId = ((HistoryEntry) item).authorId;
            if (authorId == null || authorId.isEmpty() || labels.containsKey(authorId)) {
                continue;
            }
            String label = null;
            if (account != null) {
                FilterState contact = account.getFilterState(authorId);
                label = contact.username;
            }
            labels.put(authorId, label == null || label.isEmpty() ? authorId : label);
        }
        return new PerformanceMedia((Callable) () -> new ContactBinding(entries, labels), (byte) 5);
    }
}
