/*
 * Presenter of an activity (LifecycleActivity): attach keeps a weak reference to the view, getView
 * returns it while it is attached, and detach drops it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class LifecycleManager {
    public static final String TAG = LogUtils.getTag(LifecycleManager.class);

    public WeakReference view;

    /** The account service of presenters that work on accounts. */
    public AccountService accountService;
    // Set while the presenter waits for a result it started.
    public boolean busy;

    public void attach(Object view) {
        this.view = new WeakReference(view);
    }

    public void detach() {
        WeakReference ref = this.view;
        if (ref != null) {
            ref.clear();
            this.view = null;
        }
    }

    public Object getView() {
        WeakReference ref = this.view;
        return ref != null ? ref.get() : null;
    }

    /**
     * Saves the profile of the account accountId through the daemon: its display name and its
     * avatar, an image of fileType ("PNG").
     */
    public void updateProfile(String accountId, String displayName, String avatar, String fileType) {
        net.valdedor.daemon.JamiService.updateProfile(accountId, displayName, avatar, fileType, "", 0);
    }
}
