/*
 * The object the collaborative editor page calls back through (window.JamiBridge). Calls come on
 * a WebView thread, so each is handed to the activity's main thread. onReady: the page loaded and
 * the editor can be shown. onUpdate: the page's own changes, as base64 text; they are sent once
 * the document's state was applied, and queued in pendingItems until then. onFormat: the
 * formatting at the cursor changed (JSON), throttled through the activity's debouncer.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import cx.ring.client.CollabEditorActivity;

public final class EditorBridge {
    public final CollabEditorActivity activity;

    public EditorBridge(CollabEditorActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onReady() {
        activity.runOnUiThread(() -> {
            activity.ready = true;
            activity.showEditor();
        });
    }

    @JavascriptInterface
    public void onUpdate(String base64) {
        activity.runOnUiThread(() -> {
            if (activity.dirty) {
                activity.applyUpdate(base64);
            } else {
                activity.pendingItems.add(base64);
            }
        });
    }

    @JavascriptInterface
    public void onFormat(String json) {
        activity.debouncer.onNext(json);
    }
}
