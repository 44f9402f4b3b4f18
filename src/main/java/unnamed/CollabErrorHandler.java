/*
 * Handles a failure of one of the collaborative editor's streams or calls. Built with a text, it
 * logs the failure under the editor's tag with what failed, and the editor goes on. Built for a
 * CollabEditorActivity with kind 6, it is the failure of opening the document: logged, the
 * progress is hidden and the status area tells the document could not be opened.
 */
package unnamed;

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;

public final class CollabErrorHandler implements Consumer3, io.reactivex.functions.Consumer {
    public static final String TAG = "CollabEditorActivity";
    public final String what;
    public final CollabEditorActivity activity;
    public final byte kind;

    public CollabErrorHandler(String what) {
        this.what = what;
        this.activity = null;
        this.kind = -1;
    }

    public CollabErrorHandler(CollabEditorActivity activity, byte kind) {
        this.what = "open";
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        AppLog.logError(TAG, what, (Throwable) error);
        if (activity != null && activity.binding != null) {
            activity.binding.progressIndicator.setVisibility(android.view.View.GONE);
            activity.binding.statusText.setVisibility(android.view.View.VISIBLE);
            activity.binding.statusText.setText(R.string.collab_open_failed);
        }
    }
}
