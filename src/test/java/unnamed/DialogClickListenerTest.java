/*
 * Exercises DialogClickListener against an AboutFragment with two codes. With code 5, a click
 * should add an InfoDialog to the fragment's child fragment manager. With code 9, it should
 * dismiss the active dialog of the HostActivity the fragment lives in.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {
    /**
     * commitNow attaches the fragment before returning, so it already has an activity and a child
     * fragment manager when the listener runs.
     */
    private static AboutFragment shownAboutScreen(FragmentActivity activity) {
        AboutFragment fragment = new AboutFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, AboutFragment.TAG).commitNow();
        return fragment;
    }

    @Test
    public void infoButtonShowsAnInfoDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AboutFragment fragment = shownAboutScreen(activity);

        new DialogClickListener(fragment, (byte) 5).onClick(null);
        // Pending child transactions are run here so findFragmentByTag can see the dialog
        // fragment.
        fragment.getChildFragmentManager().executePendingTransactions();

        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("InfoDialog") instanceof InfoDialog);
    }

    @Test
    public void otherActionsDismissTheHostActivitysActiveDialog() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.activeDialog = new Dialog2(activity);
        activity.activeDialog.show();

        new DialogClickListener(shownAboutScreen(activity), (byte) 9).onClick(null);

        assertFalse(activity.activeDialog.isShowing());
    }
}
