/*
 * Tests how a deferred scroll request held in PendingScrollUpdate is applied to a rows host when
 * it runs. Each test writes a position, target and smooth flag into the update's fields and calls
 * run. It then checks the host's selected position, the selections of the rows and headers
 * fragments, the order of host callbacks that Host records, and that the pending fields are reset.
 * The three cases are full replacement of the main fragment, paused replacement, and a host with
 * no rows fragment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.leanback.app.HeadersSupportFragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ObjectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deferred selection change of a rows host. */
@RunWith(RobolectricTestRunner.class)
public class PendingScrollUpdateTest {
    /**
     * Each overridden callback appends a string to calls, so a test can assert both which
     * callbacks ran and in what order; changesMain sets what updateMainFragment reports back.
     */
    public static class Host extends RowsHostFragment {
        boolean changesMain;
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean updateMainFragment(ObjectAdapter adapter, int position) {
            calls.add("update:" + position);
            // The update reads this value as whether the main fragment changed; both tests that
            // reach this method set it to true.
            return changesMain;
        }

        @Override
        public void commitMainFragment() {
            calls.add("commit");
        }

        @Override
        public void updateTitleVisibility(boolean visible) {
            calls.add("title:" + visible);
        }

        @Override
        public void refreshState() {
            calls.add("refresh");
        }
    }

    /**
     * Writes the three pending fields directly, as a posted request would leave them;
     * pendingTarget is 1 in every test, so only position and smooth vary.
     */
    private static void post(PendingScrollUpdate update, int position, boolean smooth) {
        update.pendingPosition = position;
        update.pendingTarget = 1;
        update.pendingSmooth = smooth;
    }

    @Test
    public void movesRowsAndHeadersToThePendingPositionAndSwapsTheMainFragment() {
        Host host = new Host();
        host.rowsFragment = new RowsSupportFragment();
        host.rowsAdapter = new ArrayObjectAdapter();
        host.headersSupport = new HeadersHolder();
        HeadersSupportFragment headers = new HeadersSupportFragment();
        host.headersSupport.fragment = headers;
        host.changesMain = true;
        host.headersEnabled = true;
        host.headersShown = true;
        PendingScrollUpdate update = new PendingScrollUpdate(host);
        post(update, 3, true);

        // run applies the request synchronously, so the assertions need no looper pumping.
        update.run();

        assertEquals(3, host.selectedPosition);
        assertEquals(3, host.rowsFragment.getSelectedPosition());
        assertEquals(3, headers.getSelectedPosition());
        // Headers shown and enabled: the title is not asked to show.
        assertEquals(List.of("update:3", "commit", "title:false", "refresh"), host.calls);
        // After a run the fields go back to -1, -1 and false, which the last test shows a later
        // run treats as nothing pending.
        assertEquals(-1, update.pendingPosition);
        assertEquals(-1, update.pendingTarget);
        assertFalse(update.pendingSmooth);
    }

    @Test
    public void pausedReplacementKeepsTheMainFragmentButUpdatesTheTitle() {
        Host host = new Host();
        host.rowsFragment = new RowsSupportFragment();
        host.rowsAdapter = new ArrayObjectAdapter();
        host.changesMain = true;
        // With replacementPaused, updateMainFragment still runs and returns true, but "commit" is
        // missing from the calls; headersEnabled and headersShown stay false here, so the title is
        // asked to show.
        host.replacementPaused = true;
        PendingScrollUpdate update = new PendingScrollUpdate(host);
        post(update, 2, false);

        update.run();

        assertEquals(List.of("update:2", "title:true", "refresh"), host.calls);
    }

    @Test
    public void withoutRowsOnlyThePositionIsRecordedAndTheRequestIsCleared() {
        // No rowsFragment or rowsAdapter is set, so run only copies the position into
        // selectedPosition and makes no host callbacks.
        Host host = new Host();
        PendingScrollUpdate update = new PendingScrollUpdate(host);
        post(update, 5, true);

        update.run();

        assertEquals(5, host.selectedPosition);
        assertEquals(List.of(), host.calls);
        assertEquals(-1, update.pendingPosition);
        assertFalse(update.pendingSmooth);

        // Nothing pending: a second run leaves the host alone.
        host.selectedPosition = 7;
        // pendingPosition is already -1, so this run keeps the hand-set 7 and does not reapply the
        // old request.
        update.run();
        assertEquals(7, host.selectedPosition);
    }
}
