/*
 * Base of the app's activities that host fragments; activeDialog is the dialog it shows, if any.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class HostActivity extends AppCompatActivity {
    public Dialog2 activeDialog;

    public final Dialog2 getActiveDialog() {
        return activeDialog;
    }
}
