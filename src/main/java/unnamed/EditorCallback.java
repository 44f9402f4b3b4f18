/*
 * Callbacks of the collaborative editor. kind picks the job:
 * 5 - the formatting at the cursor (JSON from the page): heading level ("header"), font size
 *     ("size", with "defaultSize"), font family ("font") and alignment ("align") are taken into
 *     the activity's fields and the toolbar is redrawn, on the main thread. Missing keys read as
 *     no heading, no size, the default family and the default alignment.
 * 7 - a failed update: logged.
 * 8 - the document's history (HistoryEntry list): paired with a label for each author, the name
 *     of the contact (its username, else its id), for the history dialog.
 */
package unnamed;

import cx.ring.client.CollabEditorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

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
        JSONObject state;
        try {
            state = new JSONObject((String) value);
        } catch (Exception e) {
            AppLog.logError(CollabEditorActivity.TAG, "format", e);
            return;
        }
        activity.runOnUiThread(() -> {
            activity.fontSizeIndex = state.optInt("header");
            activity.fontSize = state.optDouble("size", 0.0d);
            activity.defaultFontSize = state.optInt("defaultSize", activity.defaultFontSize);
            activity.fontFamily = state.optString("font");
            activity.alignment = state.optString("align");
            activity.updateToolbar();
        });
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
