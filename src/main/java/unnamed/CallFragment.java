/*
 * The screen of an ongoing call. Results that arrive for it are kept (pendingCallback) until a
 * flush (pendingFlush, a TaskRunnable2 of kind 5, posted once) hands the latest one over; lock
 * guards both. Its presenter is the one of its conference's participants.
 */
package unnamed;

public class CallFragment extends BindingFragment<ParticipantsPresenter, ParticipantsView> {
    public final Object lock = new Object();
    public PendingCallback pendingCallback;
    public Runnable pendingFlush;

    public final void deliver(PendingCallback callback) {
        callback.action.run();
    }
}
