/*
 * The TV settings screen. Its account page (AccountPrefsFragment) holds the account presenter and
 * runs inside a SettingsActivity.
 */
package cx.ring.tv.settings;

import androidx.fragment.app.Fragment;

import unnamed.SettingsActivity;

public class TVSettingsFragment extends Fragment {

    /** The account page of the TV settings. */
    public static class AccountPrefsFragment extends Fragment {
        /** The page's presenter (an AccountPresenter once injected). */
        public Object presenter;

        /** The SettingsActivity the page is attached to; throws when it is not attached. */
        public SettingsActivity requireHostActivity() {
            return (SettingsActivity) requireActivity();
        }
    }
}
