/*
 * The settings screen of an account's ringtone; choosing the ringtone itself happens in
 * RingtoneActivity, which its preference opens.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class RingtoneSettingsFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(RingtoneSettingsFragment.class);
}
