/*
 * A page of the device settings screen opened in its container (ActionClickListener3 kind 6); its
 * arguments carry the account id under AccountFragment.ACCOUNT_ID_KEY, and TAG names it on the
 * child back stack.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class AccountOptionsFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(AccountOptionsFragment.class);
}
