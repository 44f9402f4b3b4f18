/*
 * SwitchRunnable is run against a PagedPanel whose hooks (refresh, finish, pager item, selection
 * and loader) are replaced by recorders that append to calls, so each test checks the order of
 * effects. Kind 0 handles a change in the current adapter's items. Kind 1 switches to the
 * controller's adapter, moving the data observer and applying a pending key; when the panel is
 * throttled, it runs the loader after a 300 ms delay instead. The tests also check flags as plain
 * numbers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.leanback.widget.ObjectAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three jobs SwitchRunnable does on a PagedPanel. */
@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * A one-element array, so the anonymous observer can increment it.
     */
    private final int[] changes = {0};
    private PagedPanel panel;

    @Before
    public void setUp() {
        panel = new PagedPanel() {
            @Override
            public void refreshViews() {
                calls.add("refresh");
            }

            @Override
            public void finishSetup() {
                calls.add("finish");
            }
        };
        panel.pagerView = new PagerView() {
            @Override
            public void setCurrentItem(int item, boolean smoothScroll) {
                calls.add("item:" + item + ":" + smoothScroll);
            }
        };
        // Counts onChanged calls so the test can tell which adapter's target the observer is
        // registered on.
        panel.dataObserver = new ObjectAdapter.DataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        panel.controller = new PanelController();
        panel.controller.selector = key -> calls.add("select:" + key);
        panel.loader = () -> calls.add("load");
    }

    /**
     * Builds a ViewHolderBinding whose items list holds the given items; with no arguments it is
     * empty.
     */
    private static ViewHolderBinding binding(Object... items) {
        ViewHolderBinding b = new ViewHolderBinding();
        for (Object item : items) {
            b.items.add(item);
        }
        return b;
    }

    @Test
    public void itemsChangedPutsTheNewAdapterIntoThePager() {
        ViewHolderBinding items = binding("a");
        panel.currentAdapter = items;
        // Starting from 2, the run is expected to leave flags at 3.
        panel.flags = 2;

        new SwitchRunnable(panel, (byte) 0).run();

        assertSame(items, panel.pagerView.adapter);
        // A non-empty adapter goes into the pager, which moves to item 0 with smooth scrolling
        // before the refresh and finish calls.
        assertEquals(List.of("item:0:true", "refresh", "finish"), calls);
        assertEquals(3, panel.flags);
    }

    @Test
    public void itemsChangedKeepsAnEmptyPagerEmptyAndWaitsWithoutASelection() {
        panel.currentAdapter = binding();

        new SwitchRunnable(panel, (byte) 0).run();

        // An empty adapter is not attached, only refresh runs, and flags goes from 0 to 1.
        assertNull(panel.pagerView.adapter);
        assertEquals(List.of("refresh"), calls);
        assertEquals(1, panel.flags);
    }

    @Test
    public void adapterSwitchMovesTheObserverAndAppliesThePendingKey() {
        ViewHolderBinding old = binding("a");
        // The observer starts on the old adapter's target, so the test can check that the switch
        // moves it.
        old.target.registerObserver(panel.dataObserver);
        panel.currentAdapter = old;
        ViewHolderBinding fresh = binding();
        panel.controller.adapter = fresh;
        panel.pendingKey = "k";
        panel.flags = 3;

        new SwitchRunnable(panel, (byte) 1).run();

        assertSame(fresh, panel.currentAdapter);
        // With a previous adapter the new one is set even when empty.
        assertSame(fresh, panel.pagerView.adapter);
        // reset on a target reaches its observers. No change from the old target and one from the
        // new target shows the observer moved.
        old.target.reset();
        assertEquals(0, changes[0]);
        fresh.target.reset();
        assertEquals(1, changes[0]);
        assertNull(panel.pendingKey);
        // The switch takes flags from 3 to 1.
        assertEquals(1, panel.flags);
        // The pending key goes to the controller's selector and is then cleared, before finish
        // runs.
        assertEquals(List.of("select:k", "finish"), calls);
    }

    @Test
    public void firstEmptyAdapterIsNotAttached() {
        ViewHolderBinding fresh = binding();
        panel.controller.adapter = fresh;

        new SwitchRunnable(panel, (byte) 1).run();

        assertSame(fresh, panel.currentAdapter);
        // With no previous adapter and no items, the pager is left without an adapter.
        assertNull(panel.pagerView.adapter);
    }

    @Test
    public void throttledSwitchDelaysTheUpdateWhichThenRefreshesTheLoader() {
        panel.throttled = true;

        new SwitchRunnable(panel, (byte) 1).run();
        // Robolectric's paused main looper holds the delayed task, which has not run after 299 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(List.of(), calls);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // At 300 ms the delayed task runs the loader rather than finish, and clears throttled.
        assertEquals(List.of("load"), calls);
        assertFalse(panel.throttled);

        // Not throttled any more: the next switch finishes at once.
        new SwitchRunnable(panel, (byte) 1).run();
        assertEquals(List.of("load", "finish"), calls);
    }

    @Test
    public void withoutAPagerASwitchDoesNothing() {
        panel.pagerView = null;
        panel.controller.adapter = binding("a");

        new SwitchRunnable(panel, (byte) 1).run();

        assertNull(panel.currentAdapter);
        // Without a pager nothing changes, not even currentAdapter.
        assertEquals(List.of(), calls);
    }
}
