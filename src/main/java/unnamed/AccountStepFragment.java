/*
 * The first guided step of adding an account on TV.
 */
package unnamed;

import androidx.leanback.app.GuidedStepSupportFragment;

public class AccountStepFragment extends GuidedStepSupportFragment {
}
