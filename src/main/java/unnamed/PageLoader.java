/*
 * The event transport's scheduler: it runs on the executor, looks backends up in the registry,
 * keeps events in the store inside the guard's critical sections, and leaves uploads to the work
 * scheduler.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class PageLoader {
    public static final Logger LOGGER = Logger.getLogger(PageLoader.class.getName());

    public final Executor executor;
    public final PageService backendRegistry;
    public final DeviceDetailsMapper workScheduler;
    public final BackgroundPool eventStore;
    public final BackgroundPool guard;
    /** Events taken and not yet sent, oldest first. */
    public final java.util.concurrent.ConcurrentLinkedQueue<EventScheduleSection> pendingEvents = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public PageLoader(Executor executor, PageService backendRegistry, DeviceDetailsMapper workScheduler, BackgroundPool eventStore, BackgroundPool guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
