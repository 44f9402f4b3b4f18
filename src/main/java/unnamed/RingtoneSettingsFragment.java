/*
 * The settings screen of an account's ringtone; choosing the ringtone itself happens in
 * RingtoneActivity, which its preference opens (DispatchTask3) for the account in the arguments
 * (AccountFragment.ACCOUNT_ID_KEY).
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import cx.ring.R;

public class RingtoneSettingsFragment extends PreferenceFragmentCompat {
    public static final String TAG = LogUtils.getTag(RingtoneSettingsFragment.class);
    public static final String KEY_RINGTONE = "ringtone";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        Preference ringtone = new Preference(requireContext());
        ringtone.setKey(KEY_RINGTONE);
        ringtone.setTitle(R.string.ringtone_title);
        ringtone.setOnPreferenceClickListener(new DispatchTask3(requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY), this, (byte) 0));
        screen.addPreference(ringtone);
        setPreferenceScreen(screen);
    }
}
