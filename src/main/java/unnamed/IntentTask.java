/*
 * Background task holding an Intent; execute has no effect when that intent is null.
 */
package unnamed;

import android.content.Intent;

public final class IntentTask extends BackgroundJob {
    public final Intent intent;

    public IntentTask(Intent intent, CompletionCallback onCompletion) {
        this.intent = intent;
    }

    @Override
    public final void execute() {
        // Throws a NullPointerException when an intent is set
        if (intent != null) {
            throw null;
        }
    }
}
