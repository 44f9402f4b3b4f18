/*
 * Keeps the file transfers that have a file id: only those (the transfers of swarm
 * conversations) can be told apart in their conversation's notifications.
 */
package unnamed;

public final class EventFilter implements io.reactivex.functions.Predicate<Object> {
    public static final EventFilter INSTANCE = new EventFilter();

    private EventFilter() {
    }

    @Override
    public boolean test(Object event) {
        return ((FileTransferInteraction) event).fileId != null;
    }
}
