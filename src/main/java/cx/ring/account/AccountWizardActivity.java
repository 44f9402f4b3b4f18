package cx.ring.account;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The account creation and import screen.
 */
public class AccountWizardActivity extends AppCompatActivity {
    public static final String TAG = "AccountWizardActivity";

    /** The wizard's flow is over: the screen closes with RESULT_OK. */
    public void completeWizard() {
        setResult(RESULT_OK);
        finish();
    }

    /** Leaves the wizard: with success true it closes as completeWizard does, otherwise with RESULT_CANCELED. */
    public void finishWizard(boolean success) {
        if (success) {
            completeWizard();
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
