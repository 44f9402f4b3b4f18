/*
 * Zips one result from each of several single-result sources. The count starts at the number of
 * sources; each inner observer stores its result in values and counts down, and the one that
 * reaches zero applies the zipper. The first error disposes the other inner observers and ends
 * the downstream; the count drops to zero then, which also marks the whole as disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipResultsCoordinator extends AtomicInteger implements Disposable2 {
    public final StreamSubscriber downstream;
    public final ValueMapper zipper;
    public final ZipInnerObserver[] observers;
    public Object[] values;

    public ZipResultsCoordinator(StreamSubscriber downstream, int count, ValueMapper zipper) {
        super(count);
        this.downstream = downstream;
        this.zipper = zipper;
        this.values = new Object[count];
        this.observers = new ZipInnerObserver[count];
        for (int i = 0; i < count; i++) {
            observers[i] = new ZipInnerObserver(this, i, (byte) 1);
        }
    }

    @Override
    public void dispose() {
        if (getAndSet(0) > 0) {
            for (ZipInnerObserver observer : observers) {
                DisposableHelper.dispose(observer);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() <= 0;
    }

    public void innerError(Throwable error, int index) {
        if (getAndSet(0) <= 0) {
            ErrorLogger.onError(error);
            return;
        }
        for (int i = 0; i < observers.length; i++) {
            if (i != index) {
                DisposableHelper.dispose(observers[i]);
            }
        }
        values = null;
        downstream.onError(error);
    }
}
