package cx.ring.account;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The account creation and import screen.
 */
public class AccountWizardActivity extends AppCompatActivity {
    public static final String TAG = "AccountWizardActivity";
}
