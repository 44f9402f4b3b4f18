/*
 * A fragment that locks its activity's orientation while its dialog shows; the dialog's dismiss
 * listener gives the orientation back to the sensor.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class OrientationFragment extends Fragment {
    /** Key of the permission request this fragment makes. */
    public static final String PERMISSION_KEY = "OrientationFragment.permission";

    /** The activity the fragment is attached to; throws when it is detached. */
    public Activity L1() {
        return requireActivity();
    }
}
