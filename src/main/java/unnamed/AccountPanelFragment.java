/*
 * A page of the device settings screen opened in its container (ActionClickListener3 kind 7); its
 * arguments carry the account id under AccountFragment.ACCOUNT_ID_KEY, and TAG names it on the
 * child back stack. Its rows open the account's connection monitor and exposed services pages in
 * the same container.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import cx.ring.R;

public final class AccountPanelFragment extends PreferenceFragmentCompat {
    public static final String TAG = LogUtils.getTag(AccountPanelFragment.class);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.addPreference(AccountOptionsFragment.pageRow(this, R.string.account_page_connections, ConnectionMonitorFragment::new, ConnectionMonitorFragment.TAG));
        screen.addPreference(AccountOptionsFragment.pageRow(this, R.string.account_page_services, ExposedServicesFragment::new, ExposedServicesFragment.TAG));
        setPreferenceScreen(screen);
    }
}
