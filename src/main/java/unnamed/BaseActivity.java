/*
 * Base class of the app's activities.
 */
package unnamed;

/** A HostActivity: the about screen's information dialog is its active dialog. */
public abstract class BaseActivity extends HostActivity {
    /** Rebuilds the options menu (posted, TaskRunnable2 kind 22, when the menu's contents change). */
    public void runProcessMonitor() {
        invalidateMenu();
    }
}
