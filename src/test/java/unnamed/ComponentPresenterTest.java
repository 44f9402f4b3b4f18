/*
 * Tests presenter behaviour. A ReceiverFragment holds a view until released, and the release
 * disposes the subscriptions in its primary. ComponentPresenter subclasses register a receiver
 * from createFilter and run setup on each matching broadcast until unregistered. The same class
 * places grid items by span size and computes clampedRatio.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComponentPresenterTest {
    /**
     * Records dispose, so the test can see the release reach subscriptions.
     */
    static final class Flag implements Disposable2 {
        boolean disposed;
        public void dispose() { disposed = true; }
        public boolean isDisposed() { return disposed; }
    }

    @Test
    public void presenterHoldsItsViewUntilReleasedAndThenDropsSubscriptions() {
        ReceiverFragment presenter = new ReceiverFragment((byte) 8);
        Object view = new Object();
        Flag subscription = new Flag();
        ((CompositeDisposable) presenter.primary).add(subscription);

        presenter.setReference(view);
        assertSame(view, presenter.getReference());
        presenter.releaseReference();
        assertNull(presenter.getReference());
        assertTrue(subscription.disposed);
    }

    /**
     * Listens for one action, or none when action is null, and counts setup calls.
     */
    static final class Watcher extends ComponentPresenter {
        final String action;
        int changes;

        Watcher(ComponentHost host, String action) {
            super(host);
            this.action = action;
        }

        @Override
        public IntentFilter createFilter() {
            IntentFilter filter = new IntentFilter();
            if (action != null) filter.addAction(action);
            return filter;
        }

        @Override
        public void setup() {
            changes++;
        }
    }

    @Test
    public void registeredPresenterRunsSetupOnEachBroadcastUntilUnregistered() {
        ComponentHost host = new ComponentHost(RuntimeEnvironment.getApplication());
        Watcher watcher = new Watcher(host, "test.CHANGED");
        watcher.register();
        host.context.sendBroadcast(new Intent("test.CHANGED"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, watcher.changes);

        watcher.unregisterReceiver();
        // A second unregister must not throw.
        watcher.unregisterReceiver();
        host.context.sendBroadcast(new Intent("test.CHANGED"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, watcher.changes);

        Watcher idle = new Watcher(host, null);
        idle.register();
        // With no action in its filter, register leaves primary null.
        assertNull(idle.primary);
    }

    static final class Spans extends ComponentPresenter {
        final int[] spans;

        Spans(int... spans) {
            this.spans = spans;
        }

        @Override
        public int getSpanSize(int position) {
            return spans[position];
        }
    }

    @Test
    public void spanRowsAndOffsetsWrapWhenARowOverflows() {
        Spans grid = new Spans(2, 2, 1, 3);
        // Rows are 3 wide. Item 0 takes offsets 0-1. Item 1 (span 2) cannot fit beside it, so it
        // wraps to offset 0. Item 2 (span 1) then sits at offset 2. Item 3 (span 3) wraps again,
        // which the expected 2 reflects.
        assertEquals(0, grid.getRemainderOffset(1, 3));
        assertEquals(2, grid.getRemainderOffset(2, 3));
        assertEquals(2, grid.countSpanRows(3, 3));
    }

    @Test
    public void clampedRatioIsTheFractionOfTheRangeFromTheFirstBound() {
        // The ratio is (15 - 10) / (20 - 10) = 0.5; values below or above the range clamp to 0 or
        // 1.
        assertEquals(0.5F, ComponentPresenter.clampedRatio(15, 10, 20), 0.0001F);
        assertEquals(0.0F, ComponentPresenter.clampedRatio(5, 10, 20), 0.0001F);
        assertEquals(1.0F, ComponentPresenter.clampedRatio(25, 10, 20), 0.0001F);
    }
}
