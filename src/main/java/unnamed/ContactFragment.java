/*
 * Screen of an account's advanced settings; its preferences are keyed by the account detail keys
 * (DeviceDetailKey.key) and filled by its presenter (a ContactPresenter).
 */
package unnamed;

import android.os.Bundle;

public class ContactFragment extends BaseHiltFragment<ContactPresenter> {
    public static final String TAG = LogUtils.getTag(ContactFragment.class);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
    }
}
