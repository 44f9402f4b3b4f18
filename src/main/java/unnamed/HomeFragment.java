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

    /** The activity the fragment is attached to, or null. */
    public Activity W0() {
        return getActivity();
    }
}
