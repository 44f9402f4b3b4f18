/*
 * The account home fragment, shown in an activity started for a result; what its dialog
 * listeners use is here.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
    /** Request code of the screen this fragment's activity is started with. */
    public static final int REQUEST_CODE = 1;
    /** True while an account sync runs; its result clears it. */
    public boolean syncInProgress;
    /** Shown while the sync runs; dismissed and cleared when its result arrives. */
    public android.app.Dialog progressDialog;
    /** The account service; set when the fragment is injected. */
    public AccountService accountService;
    /** The account this screen shows. */
    public String accountId;

    /** The activity the fragment is attached to, or null. */
    public Activity W0() {
        return getActivity();
    }
}
