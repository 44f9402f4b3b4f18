/*
 * The TV screen for account settings, opened from the TV home screen: it shows TVSettingsFragment,
 * whose account page needs a SettingsActivity as host.
 */
package cx.ring.tv.settings;

import android.os.Bundle;

import cx.ring.application.ApplicationHolder;

import unnamed.SettingsActivity;

public class TVSettingsActivity extends SettingsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationHolder.instance.attachActivity(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TVSettingsFragment()).commit();
        }
    }
}
