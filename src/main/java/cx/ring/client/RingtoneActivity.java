package cx.ring.client;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that picks an account's ringtone and plays the chosen one as a preview.
 */
public class RingtoneActivity extends AppCompatActivity {
    public static final String TAG = "RingtoneActivity";

    /** The preview has played to its end; this build's screen has no views to update yet. */
    public void onRingtoneFinished() {
    }

    /** The user confirmed the ringtone dialog: the screen closes. */
    public void onDialogConfirmed() {
        finish();
    }
}
