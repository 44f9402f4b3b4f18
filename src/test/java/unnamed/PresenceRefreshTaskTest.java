/*
 * Tests PresenceRefreshTask in its two forms. As a retry over a PresenceProvider, it refreshes the
 * listener only while monitoring is on and the provider's camera list equals the one the task was
 * given. It schedules another try on the provider's scheduler while attempts remain. As a capture
 * progress task, it passes a request's capture config id and a progress value to a CameraCallback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PresenceRefreshTaskTest {
    /**
     * A single-thread scheduler whose queue is read to count scheduled retries; shutdownNow in
     * tearDown drops whatever is still queued.
     */
    private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    @After
    public void tearDown() {
        scheduler.shutdownNow();
    }

    private PresenceProvider provider(List devices, AtomicInteger refreshes) {
        // Runnable::run as the executor runs the work on the calling thread, so the refresh count
        // is already updated when run returns.
        PresenceProvider provider = new PresenceProvider(Runnable::run, scheduler, devices);
        provider.listener = refreshes::incrementAndGet;
        provider.monitoring.set(true);
        return provider;
    }

    /** An unchanged camera list is refreshed and the next try is scheduled; the last try schedules none. */
    @Test
    public void refreshesWhileListUnchangedAndAttemptsLeft() {
        List devices = Arrays.asList("0", "1");
        AtomicInteger refreshes = new AtomicInteger();
        PresenceProvider provider = provider(devices, refreshes);

        // With 2 attempts left and an equal list (a different list object with the same elements),
        // there is one refresh and one task queued.
        new PresenceRefreshTask(provider, Arrays.asList("0", "1"), 2, (byte) 1).run();
        assertEquals(1, refreshes.get());
        assertEquals(1, scheduler.getQueue().size());

        scheduler.getQueue().clear();
        // With 1 attempt left there is one more refresh but nothing is queued, so the last attempt
        // does not reschedule.
        new PresenceRefreshTask(provider, devices, 1, (byte) 0).run();
        assertEquals(2, refreshes.get());
        assertEquals(0, scheduler.getQueue().size());
    }

    @Test
    public void changedListOrStoppedMonitoringRefreshesNothing() {
        AtomicInteger refreshes = new AtomicInteger();
        PresenceProvider provider = provider(Arrays.asList("0"), refreshes);

        // ["0", "1"] differs from the provider's ["0"], so no refresh; next, with monitoring off,
        // even an equal list refreshes nothing, and neither run schedules anything.
        new PresenceRefreshTask(provider, Arrays.asList("0", "1"), 3, (byte) 0).run();
        provider.monitoring.set(false);
        new PresenceRefreshTask(provider, Arrays.asList("0"), 3, (byte) 0).run();

        assertEquals(0, refreshes.get());
        assertEquals(0, scheduler.getQueue().size());
    }

    /** Progress of a capture reaches the callback with the request's capture config id. */
    @Test
    public void deliversProgressWithCaptureConfigId() {
        int[] got = new int[2];
        CameraCallback callback = new CameraCallback() {
            @Override
            public void deliver(int captureConfigId, int progress) {
                got[0] = captureConfigId;
                got[1] = progress;
            }
        };
        CaptureRequest2 request = new CaptureRequest2(java.util.Collections.emptyMap(),
                java.util.Collections.singletonMap(TagKeys.CAPTURE_CONFIG_ID, 7));
        // The config id, 7, comes from the request's tag map under TagKeys.CAPTURE_CONFIG_ID, and
        // 60 is passed through as the progress.
        new PresenceRefreshTask(callback, null, request, 60).run();
        assertEquals(7, got[0]);
        assertEquals(60, got[1]);
    }
}
