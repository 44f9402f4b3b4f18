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

    /** The home screen's panes; extra is its TwoPaneLayout. Null until the screen has its views. */
    public unnamed.SelectRequest selectRequest;

    /** Takes the fragment out of the screen; nothing happens for null. */
    public void removeFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /** Redraws what depends on the open conversation: the options menu. */
    public void refresh() {
        invalidateOptionsMenu();
    }
}
