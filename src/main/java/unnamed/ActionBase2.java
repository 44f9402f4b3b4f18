/*
 * A source whose subscriptions start as tasks on the ActionQueue it is given: subscribe hands the
 * observer on, and the subclass submits the task that serves it to queue.
 */
package unnamed;

public abstract class ActionBase2 {
    public final ActionQueue queue;

    public ActionBase2(ActionQueue queue) {
        this.queue = queue;
    }

    public abstract void subscribe(ResultObserver2 observer);
}
