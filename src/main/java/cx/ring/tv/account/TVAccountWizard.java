/*
 * The TV screen that sets up the first account, which the TV home opens when there is none: it
 * shows TVHomeAccountCreationFragment, and closes once the account is made, linked or imported.
 */
package cx.ring.tv.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.TVHomeAccountCreationFragment;

public class TVAccountWizard extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TVHomeAccountCreationFragment(), TVHomeAccountCreationFragment.TAG)
                    .commit();
        }
    }
}
