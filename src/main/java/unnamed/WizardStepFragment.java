/*
 * Puts a wizard's next step on screen: the step fragment replaces the current one in
 * android.R.id.content and goes on the back stack, so back returns to the previous step.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class WizardStepFragment {
    private WizardStepFragment() {
    }

    public static void addStep(FragmentActivity wizard, Fragment step) {
        wizard.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, step, null)
                .addToBackStack(null)
                .commit();
    }
}
