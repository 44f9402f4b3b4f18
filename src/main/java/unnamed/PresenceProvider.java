/*
 * Watches which cameras are present. While monitoring, a change of the device list triggers
 * refreshes of the listener, retried a few times on its executor.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PresenceProvider {
    public static final long RETRY_DELAY_MS = 500;
    public final AtomicBoolean monitoring = new AtomicBoolean(false);
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public volatile List currentDevices;
    public PresenceListener listener;

    public PresenceProvider(Executor executor, ScheduledExecutorService scheduler, List currentDevices) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.currentDevices = currentDevices;
    }

    /** Schedules the next refresh for devices after a delay, while attempts are left. */
    public final void scheduleRefresh(List devices, int attemptsLeft) {
        if (attemptsLeft > 0) {
            scheduler.schedule(new PresenceRefreshTask(this, devices, attemptsLeft, (byte) 1), RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }
}
