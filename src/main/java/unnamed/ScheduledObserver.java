/*
 * Hands a Completable's outcome on to downstream on the given scheduler, so the receiver is not
 * called on the thread that finished the work. kind is kept for the caller's code.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class ScheduledObserver implements CompletableObserver {
    public final CompletableObserver downstream;
    public final Scheduler scheduler;
    public final byte kind;

    public ScheduledObserver(CompletableObserver downstream, Scheduler scheduler, byte kind) {
        this.downstream = downstream;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        scheduler.scheduleDirect(downstream::onComplete);
    }

    @Override
    public void onError(Throwable e) {
        scheduler.scheduleDirect(() -> downstream.onError(e));
    }
}
