/*
 * Drives the account settings UI against the daemon. It opens the media settings page, checks that
 * each audio codec row's checkbox matches the daemon's active codec list, then clicks the first
 * row and checks that that codec left the daemon's list and the row shows unchecked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.AccountScreenTest;
import cx.ring.client.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class MediaPreferenceFragmentTest {

    /**
     * Each of three rounds waits for an empty task on mExecutor to finish and then drains the main
     * looper, so work that hops between the two threads gets up to three round trips.
     */
    private static void flush(ApplicationHolder app) {
        for (int i = 0; i < 3; i++) {
            try {
                app.mExecutor.submit(() -> { }).get();
            } catch (Exception e) {
                // Wraps get()'s checked exceptions so a failed or interrupted wait fails the test.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void turningACodecOffChangesTheDaemonsActiveList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ApplicationHolder app = ApplicationHolder.instance;
        String accountId = DaemonTestSupport.newAccount("phone");
        // A copy of the active list, taken before anything changes, for comparison after the
        // click.
        ArrayList<Long> before = new ArrayList<>(JamiService.getActiveCodecList(accountId));
        flush(app);
        ShadowLooper.idleMainLooper();

        // The account screen's options page opens the media settings of the account.
        MediaPreferenceFragment fragment = (MediaPreferenceFragment) AccountScreenTest.openPage(
                AccountScreenTest.openSettings(home), cx.ring.R.id.option_account_options, MediaPreferenceFragment.TAG);

        RecyclerView rows = fragment.getListView();
        // RecyclerView creates no child views until it is measured and laid out, so getChildAt(0)
        // depends on these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // The first preference row holds the audio codec ListView.
        ListView audio = rows.getChildAt(0).findViewById(android.R.id.list);
        int count = audio.getAdapter().getCount();
        assertTrue(count > 1);
        // Every codec has a row laid out, so each one can be checked below.
        assertEquals(count, audio.getChildCount());
        Codec first = fragment.audioCodecsPreference.codecAdapter.getItem(0);
        // The first codec starts out active, so clicking its row turns it off.
        assertTrue(before.contains(first.payload));
        // Each row is checked as the daemon's active list has it.
        for (int i = 0; i < count; i++) {
            assertEquals(before.contains(fragment.audioCodecsPreference.codecAdapter.getItem(i).payload), ((android.widget.Checkable) audio.getChildAt(i)).isChecked());
        }

        // The row's click handler is run with the codec's payload as the item id.
        audio.performItemClick(audio.getChildAt(0), 0, first.payload);
        flush(app);

        ArrayList<Long> after = new ArrayList<>(JamiService.getActiveCodecList(accountId));
        assertFalse(after.contains(first.payload));
        // Exactly one codec is removed from the active list, and nothing else changes.
        assertEquals(before.size() - 1, after.size());
        // Laying out again rebinds the rows, so the ListView is looked up afresh.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        audio = rows.getChildAt(0).findViewById(android.R.id.list);
        assertFalse(((android.widget.Checkable) audio.getChildAt(0)).isChecked());
        // The second row keeps its checked state, so only the clicked codec changed.
        assertTrue(((android.widget.Checkable) audio.getChildAt(1)).isChecked());
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}
