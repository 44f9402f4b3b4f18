/*
 * Combines the newest value of every source: once each source has given a value, every new value
 * queues a snapshot of all of them, and drain passes each snapshot through the combiner to the
 * downstream. The inherited count lets one thread drain at a time. A source that completes empty,
 * an error, or all sources completing ends the whole; latest becomes null once it has ended.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class LatestValuesCoordinator extends AtomicInteger implements Disposable2 {
    public final Observer downstream;
    public final ValueMapper combiner;
    public final ZipInnerObserver[] observers;
    public final ConcurrentLinkedQueue<Object[]> queue = new ConcurrentLinkedQueue<>();
    public final ErrorHolder errors = new ErrorHolder();
    public Object[] latest;
    public int activeCount;
    public int completedCount;
    public volatile boolean done;
    public volatile boolean cancelled;

    public LatestValuesCoordinator(Observer downstream, ValueMapper combiner, int count) {
        this.downstream = downstream;
        this.combiner = combiner;
        this.latest = new Object[count];
        this.observers = new ZipInnerObserver[count];
        for (int i = 0; i < count; i++) {
            observers[i] = new ZipInnerObserver(this, i, (byte) 0);
        }
    }

    public void cancelSources() {
        for (ZipInnerObserver observer : observers) {
            DisposableHelper.dispose(observer);
        }
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            cancelSources();
            if (getAndIncrement() == 0) {
                clear();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    public void clear() {
        synchronized (this) {
            latest = null;
        }
        queue.clear();
    }

    public void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        do {
            for (;;) {
                if (cancelled) {
                    clear();
                    return;
                }
                // An error ends the stream at once, before queued snapshots.
                if (errors.get() != null) {
                    cancelSources();
                    clear();
                    errors.terminate(downstream);
                    return;
                }
                boolean isDone = done;
                Object[] snapshot = queue.poll();
                if (isDone && snapshot == null) {
                    clear();
                    errors.terminate(downstream);
                    return;
                }
                if (snapshot == null) {
                    break;
                }
                Object result;
                try {
                    result = Objects.requireNonNull(combiner.apply(snapshot), "The combiner returned a null value");
                } catch (Throwable t) {
                    Exceptions.rethrowFatal(t);
                    errors.tryAdd(t);
                    cancelSources();
                    clear();
                    errors.terminate(downstream);
                    return;
                }
                downstream.onNext(result);
            }
            missed = addAndGet(-missed);
        } while (missed != 0);
    }
}
