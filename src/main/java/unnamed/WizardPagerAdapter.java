/*
 * Pager adapter of the wizard screen, on the wizard fragment's child fragment manager. The wizard
 * has three steps (WizardFragment names three page titles), each a WizardPage.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class WizardPagerAdapter extends FragmentStatePagerAdapter {
    /** Number of wizard steps, one per page title. */
    public static final int PAGE_COUNT = 3;

    public WizardPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public final Fragment getItem(int position) {
        return WizardPage.of(position);
    }
}
