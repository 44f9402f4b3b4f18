/*
 * The account's settings screen. presenter is its AccountPresenter, null until injected; removing
 * the account is confirmed through DialogClickHandler kind 11.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class TransferFragment extends Fragment {
    public static final String TAG = "TransferFragment";

    public Object presenter;

    /** Summary of a seek bar preference: its value out of its maximum, e.g. "30 / 60". */
    public String formatSeekBarSummary(int value, int max) {
        return value + " / " + max;
    }
}
