/*
 * The TV screen for account settings, opened from the TV home screen.
 */
package cx.ring.tv.settings;

import androidx.fragment.app.FragmentActivity;

public class TVSettingsActivity extends FragmentActivity {
}
