/*
 * Runs when an activity gets its context, before onCreate. Kind 3 gives a CollabEditorActivity
 * its services: the account service, and the collaboration service over the daemon's
 * collaborative-document events, which runs its requests on the background scheduler.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.CollabEditorActivity;

public final class LifecycleCallback implements OnContextAvailableListener {
    public final CollabEditorActivity activity;
    public final byte kind;

    public LifecycleCallback(CollabEditorActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ApplicationHolder application = ApplicationHolder.instance;
        if (application == null || activity.collaborationService != null) {
            return;
        }
        activity.activityHelper = application.getAccountService();
        activity.collaborationService = new CollaborationService(application.mDaemonService.collabEvents, DeviceSchedulers.background);
    }
}
