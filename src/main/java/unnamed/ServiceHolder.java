/*
 * The runtime a ConversationManager works with: the executor that runs its work for the daemon,
 * the stream of its call state changes (eventSubject, CallEvents, which the manager turns into
 * history and notification work) and the stream of the conversations the user has in view
 * (stateUpdates), both published by the app.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceHolder {
    /** How many of a thing a runtime call handles when it takes no count: one. */
    public static final int DEFAULT_COUNT = 1;

    public final ScheduledExecutorService executor;
    public final EventSubject eventSubject = new EventSubject();
    public final EventSubject stateUpdates = new EventSubject();

    public ServiceHolder(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
