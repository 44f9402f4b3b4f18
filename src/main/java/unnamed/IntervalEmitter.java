/*
 * The emitter of a TimeoutSource: each run hands the observer the next count, 0, 1, 2 and so on,
 * until disposed. The inherited reference holds the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class IntervalEmitter extends AtomicReference<Disposable2> implements Runnable, Disposable2 {
    public final Observer downstream;
    public long count;

    public IntervalEmitter(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void run() {
        if (get() != DisposableHelper.DISPOSED) {
            downstream.onNext(count++);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
