package cx.ring.client;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ExportPresenter;

/**
 * The launcher screen.
 */
public class HomeActivity extends AppCompatActivity {
    public static final String TAG = "HomeActivity";

    /** The conversation shown beside the home content; null when none is open. */
    public ExportPresenter presenter;

    /** Shows the home content (the conversation list); this build's screen has no such view yet. */
    public void showHomeContent() {
    }
}
