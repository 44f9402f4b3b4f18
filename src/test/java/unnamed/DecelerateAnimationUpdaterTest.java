/*
 * Drives DecelerateAnimationUpdater by hand on a real leanback row view holder, calling
 * onTimeUpdate with chosen times and reading back the row's select level. The level should run
 * from startValue by deltaValue along a decelerating curve and stop once the duration has passed.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecelerateAnimationUpdaterTest {
    /**
     * Builds a one-row adapter, creates and binds the row's view holder in a FrameLayout under the
     * leanback theme, and starts the animator so ticks take effect; the level then runs from 0.2
     * to 0.2 + 0.8 = 1.0.
     */
    private static DecelerateAnimationUpdater updater() {
        ListRowPresenter rowPresenter = new ListRowPresenter();
        ArrayObjectAdapter rows = new ArrayObjectAdapter(rowPresenter);
        rows.add(new ListRow(new HeaderItem(1, "row"), new ArrayObjectAdapter()));
        ItemBridgeAdapter bridge = new ItemBridgeAdapter(rows);
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.leanback.R.style.Theme_Leanback));
        ItemBridgeAdapter.ViewHolder holder = (ItemBridgeAdapter.ViewHolder)
                bridge.onCreateViewHolder(parent, bridge.getItemViewType(0));
        bridge.onBindViewHolder(holder, 0);
        DecelerateAnimationUpdater updater = new DecelerateAnimationUpdater(holder);
        updater.startValue = 0.2f;
        updater.deltaValue = 0.8f;
        updater.animator.start();
        return updater;
    }

    /**
     * Reads the level through the presenter and model the updater holds, so the test sees what the
     * updater wrote to that row.
     */
    private static float level(DecelerateAnimationUpdater updater) {
        return ((RowPresenter) updater.presenter).getRowViewHolder(updater.model).getSelectLevel();
    }

    @Test
    public void halfwayTickSetsEasedSelectLevel() {
        DecelerateAnimationUpdater updater = updater();
        // leanback's row animation lasts 250 ms; half of it eases to 1 - 0.5^4.
        assertEquals(250, updater.durationMs);
        updater.onTimeUpdate(updater.animator, 125, 16);
        // 0.2 + 0.9375 × 0.8 = 0.95.
        assertEquals(0.2f + 0.9375f * 0.8f, level(updater), 1e-4f);
        assertTrue(updater.animator.isRunning());
    }

    @Test
    public void tickPastDurationLandsOnEndAndStops() {
        DecelerateAnimationUpdater updater = updater();
        // 400 ms is past the 250 ms duration, so the fraction stops at 1 and the level lands on
        // exactly 0.2 + 0.8.
        updater.onTimeUpdate(updater.animator, 400, 16);
        assertEquals(1.0f, level(updater), 1e-6f);
        assertFalse(updater.animator.isRunning());
        // Ticks after the end leave the level alone.
        updater.startValue = 0f;
        // Had this tick still applied, the level would now be 0 + 0.8 = 0.8 instead of 1.0.
        updater.onTimeUpdate(updater.animator, 500, 16);
        assertEquals(1.0f, level(updater), 1e-6f);
    }
}
