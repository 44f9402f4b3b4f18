/*
 * A page of the device settings screen opened in its container (ActionClickListener3 kind 6); its
 * arguments carry the account id under AccountFragment.ACCOUNT_ID_KEY, and TAG names it on the
 * child back stack. It is the account's settings screen (TransferFragment) with rows that open the
 * account's media (codecs) and ringtone pages in the same container.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.function.Supplier;

import cx.ring.R;

public final class AccountOptionsFragment extends TransferFragment {
    public static final String TAG = LogUtils.getTag(AccountOptionsFragment.class);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        getPreferenceScreen().addPreference(pageRow(this, R.string.account_page_media, MediaPreferenceFragment::new, MediaPreferenceFragment.TAG));
        getPreferenceScreen().addPreference(pageRow(this, R.string.ringtone_title, RingtoneSettingsFragment::new, RingtoneSettingsFragment.TAG));
    }

    /**
     * A row of an account page that opens another page for the same account in the device settings
     * screen's container (DeviceSettingsFragment.showFragment, under tag).
     */
    static Preference pageRow(PreferenceFragmentCompat owner, int title, Supplier<Fragment> page, String tag) {
        Preference row = new Preference(owner.requireContext());
        row.setKey(tag);
        row.setTitle(title);
        row.setOnPreferenceClickListener(preference -> {
            String accountId = owner.requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY);
            Fragment fragment = page.get();
            Bundle args = new Bundle();
            args.putString(AccountFragment.ACCOUNT_ID_KEY, accountId);
            args.putString(ExposedServicesFragment.ARG_SERVICE_NAME, accountId);
            fragment.setArguments(args);
            ((DeviceSettingsFragment) owner.getParentFragment()).showFragment(fragment, tag);
            return true;
        });
        return row;
    }
}
