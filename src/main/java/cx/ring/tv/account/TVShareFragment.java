/*
 * The TV screen that shares the account: it shows the account's avatar and name.
 */
package cx.ring.tv.account;

import androidx.fragment.app.Fragment;

public class TVShareFragment extends Fragment {
}
