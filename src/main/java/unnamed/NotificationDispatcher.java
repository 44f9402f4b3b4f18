/*
 * Delivers a PendingNotification once its value is set.
 */
package unnamed;

public interface NotificationDispatcher {
    void dispatch(PendingNotification notification);
}
