/*
 * Scheduled task that, once its delay elapses, resumes the held future directly with the held task
 * instead of going through a dispatcher.
 */
package unnamed;

public final class FutureTaskRunnable extends DelayedTask {
    public final QueueState task;
    public final ViewController future;

    public FutureTaskRunnable(QueueState task, long timeMillis, ViewController future) {
        super(timeMillis);
        this.task = task;
        this.future = future;
    }

    @Override
    public final void run() {
        this.future.resumeUndispatched(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.future;
    }
}
