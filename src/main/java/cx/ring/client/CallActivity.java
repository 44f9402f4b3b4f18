/*
 * The screen of a call: it holds the call screen (CallFragment), opened on a call to place
 * (ACTION_CALL) or on a call under way. A delayed action (TaskRunnable kind 5, posted by the
 * screen) runs runDelayedAction unless skipDelayedAction was set in the meantime (the screen is
 * gone).
 */
package cx.ring.client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cx.ring.fragments.CallFragment;

public class CallActivity extends AppCompatActivity {
    public boolean skipDelayedAction;
    /** What the delayed action does; nothing while it is null. */
    public Runnable delayedAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CallFragment()).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        skipDelayedAction = true;
        super.onDestroy();
    }

    public void runDelayedAction() {
        Runnable action = delayedAction;
        if (action != null) {
            action.run();
        }
    }
}
