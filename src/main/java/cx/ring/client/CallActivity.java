/*
 * The screen of a call. A delayed action (TaskRunnable kind 5, posted by the screen) runs
 * runDelayedAction unless skipDelayedAction was set in the meantime.
 */
package cx.ring.client;

import androidx.appcompat.app.AppCompatActivity;

public class CallActivity extends AppCompatActivity {
    public boolean skipDelayedAction;
    /** What the delayed action does; nothing while it is null. */
    public Runnable delayedAction;

    public void runDelayedAction() {
        Runnable action = delayedAction;
        if (action != null) {
            action.run();
        }
    }
}
