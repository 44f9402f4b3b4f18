/*
 * The object the collaborative editor page calls back through (window.JamiBridge). Calls come on
 * a WebView thread, so each is handed to the activity's main thread. onReady: the page loaded and
 * the editor can be shown; the document is opened (TaskRunnable kind 15) and the conversation's
 * document list tells whether this account may rename it (TaggedHelper kind 5). onUpdate: the
 * page's own changes, as base64 text; they are sent once the document's state was applied, and
 * queued in pendingItems until then. onFormat: the formatting at the cursor changed (JSON),
 * throttled through the activity's debouncer. onAwareness: the local user's presence (JSON),
 * handed to the other members through the daemon.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import cx.ring.client.CollabEditorActivity;

import net.valdedor.daemon.JamiService;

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
            new TaskRunnable(activity, (byte) 15).run();
            ConversationPath path = activity.path;
            DeviceAccount account = activity.activityHelper.getAccount(path.accountId);
            activity.disposables.add(new PerformanceMedia(new TaskRunner(path.getConversationUri(), path.accountId, (byte) 5), (byte) 5)
                    .subscribeOn(activity.getCollaborationService().scheduler).observeOn(UiSchedulers.mainThread())
                    .subscribe(new TaggedHelper(account == null ? null : account.getUsername(), activity, (byte) 5, false), RxFunctions.DOCUMENTS_ERROR_LOGGER));
        });
    }

    @JavascriptInterface
    public void onUpdate(String base64) {
        activity.runOnUiThread(() -> {
            if (activity.dirty) {
                activity.applyUpdate(base64);
            } else {
                new CollabEditorTask(activity, base64, (byte) 1).run();
            }
        });
    }

    @JavascriptInterface
    public void onFormat(String json) {
        activity.debouncer.onNext(json);
    }

    @JavascriptInterface
    public void onAwareness(String state) {
        ConversationPath path = activity.path;
        String documentId = activity.documentId;
        DisposableSubscription subscription = new DisposableSubscription(ErrorHandlers.ON_ERROR, new ThrowingCallbacks((byte) 17), (byte) 0);
        activity.getCollaborationService().submit(() -> JamiService.setCollaborativeAwareness(path.accountId,
                path.getConversationUri().getRawRingId(), documentId, state)).e(subscription);
        activity.disposables.add(subscription);
    }
}
