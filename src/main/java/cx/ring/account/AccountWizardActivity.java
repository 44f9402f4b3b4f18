package cx.ring.account;

import unnamed.LifecycleActivity;
import unnamed.LifecycleManager;

/**
 * The account creation and import screen. Its presenter (lifecycleManager) saves the new
 * account's profile.
 */
public class AccountWizardActivity extends LifecycleActivity {
    public static final String TAG = "AccountWizardActivity";

    public AccountWizardActivity() {
        lifecycleManager = new LifecycleManager();
    }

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
