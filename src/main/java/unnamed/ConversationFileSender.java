/*
 * The conversation screen as a presenter-driven fragment (its presenter is a Navigator2): files
 * copied for sending go to the presenter (see DispatchTask3's default branch), and a failure is
 * shown to the user.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cx.ring.R;

public class ConversationFileSender extends BindingFragment<Navigator2, ConversationFileSender> {
    /** The last error shown; null when none. */
    public ErrorType lastError;

    /** Tells the user that sending failed. */
    public void showError(ErrorType error) {
        lastError = error;
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, R.string.error_unhandled_error, Toast.LENGTH_LONG).show();
        }
    }
}
