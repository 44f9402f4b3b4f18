/*
 * Run inside the event store's critical section: keeps a decorated event for its transport in
 * the loader's pending events, where sending takes it from.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EventScheduleSection implements Callable<Object> {
    public final PageLoader loader;
    public final TransportInfo transport;
    public final TransportEvent event;

    public EventScheduleSection(PageLoader loader, TransportInfo transport, TransportEvent event) {
        this.loader = loader;
        this.transport = transport;
        this.event = event;
    }

    @Override
    public Object call() {
        loader.pendingEvents.add(this);
        return null;
    }
}
