/*
 * The pending timer of a DebounceObserver: it carries one item and the index it was given. When
 * it runs (or is flushed on completion) it delivers the item only if no newer item has arrived
 * since, and only once. The AtomicReference holds the scheduled task so it can be cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceEmitter extends AtomicReference<Disposable2> implements Runnable, Disposable2 {
    public final Object value;
    public final long idx;
    public final DebounceObserver parent;
    public final AtomicBoolean once = new AtomicBoolean();

    public DebounceEmitter(Object value, long idx, DebounceObserver parent) {
        this.value = value;
        this.idx = idx;
        this.parent = parent;
    }

    @Override
    public void run() {
        if (once.compareAndSet(false, true)) {
            if (idx == parent.index) {
                parent.downstream.f(value);
            }
            DisposableHelper.dispose(this);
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
