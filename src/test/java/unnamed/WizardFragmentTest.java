/*
 * Starts AccountWizardActivity under Robolectric and checks the WizardFragment shown in its
 * content frame. The fragment's binding exists and its pager holds three pages. The pager
 * describes the current page by position and title. The tab indicator has one tab per page; no tab
 * is clickable, and each carries the same kind of description.
 */
package unnamed;

import cx.ring.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.LinearLayout;


import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.account.AccountWizardActivity;
import cx.ring.views.WizardViewPager;

@RunWith(RobolectricTestRunner.class)
public class WizardFragmentTest {
    // The pager and page indicator, by the ids WizardFragment names.
    private static final int PAGER = R.id.wizard_pager, INDICATOR = R.id.wizard_page_indicator;

    @Test
    public void wizardShowsThreePagesWithSpokenPositions() {
        AccountWizardActivity activity = Robolectric.buildActivity(AccountWizardActivity.class).setup().get();
        // Idling the main looper lets pending fragment work run, so findFragmentById then finds
        // the wizard fragment.
        ShadowLooper.idleMainLooper();
        WizardFragment fragment = (WizardFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        assertNotNull(fragment.binding);
        WizardViewPager pager = activity.findViewById(PAGER);
        assertEquals(3, pager.getAdapter().getCount());
        // The description takes the form "Page N of M: title"; here it is the first of three
        // pages.
        assertEquals("Page 1 of 3: Welcome", pager.getContentDescription().toString());

        // The tabs only show progress: each names its page but cannot be tapped.
        LinearLayout strip = (LinearLayout) ((TabLayout) activity.findViewById(INDICATOR)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        View third = strip.getChildAt(2);
        assertFalse(third.isClickable());
        assertEquals("Page 3 of 3: Profile", third.getContentDescription().toString());
    }
}
