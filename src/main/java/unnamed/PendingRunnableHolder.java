/*
 * A task to run at most once: TaskRunnable kind 17 runs pending and then clears it.
 */
package unnamed;

public final class PendingRunnableHolder {
    public Runnable pending;

    public PendingRunnableHolder(Runnable pending) {
        this.pending = pending;
    }
}
