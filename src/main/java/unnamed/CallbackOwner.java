/*
 * Owner of at most one pending result: a value delivered to it is stored on the pending result,
 * which is then handed to its dispatcher.
 */
package unnamed;

public class CallbackOwner {
    /** Null when nothing waits for a value. */
    public PendingNotification pendingResult;
}
