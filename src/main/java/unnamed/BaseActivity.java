/*
 * Base class of the app's activities.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    /** Rebuilds the options menu (posted, TaskRunnable2 kind 22, when the menu's contents change). */
    public void runProcessMonitor() {
        invalidateMenu();
    }
}
