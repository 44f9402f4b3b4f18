/*
 * A value waiting to be delivered: whoever fills value hands the notification to its dispatcher,
 * which delivers it.
 */
package unnamed;

public class PendingNotification {
    public Object value;
    public final NotificationDispatcher dispatcher;

    public PendingNotification(NotificationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
