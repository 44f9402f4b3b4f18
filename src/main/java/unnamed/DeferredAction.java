/*
 * Runs a task each time it is subscribed (kind 1) and completes when it returns; what it throws is
 * the error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class DeferredAction extends Completable {
    public final ThrowingRunnable task;
    public final byte kind;

    public DeferredAction(ThrowingRunnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(task::run).subscribe(observer);
    }
}
