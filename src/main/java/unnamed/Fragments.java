/*
 * Fragment helpers for the TV screens.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.GuidedStepSupportFragment;

public final class Fragments {
    private Fragments() {
    }

    /** Shows step as a guided step in the container with id, on the back stack. */
    public static int add(FragmentManager manager, GuidedStepSupportFragment step, int id) {
        return GuidedStepSupportFragment.add(manager, step, id);
    }
}
