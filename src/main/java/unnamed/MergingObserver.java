/*
 * Maps each upstream value to an EventSource and merges the values those sources yield into one
 * downstream Observer. active counts the upstream plus the running sources; the stream ends when
 * it reaches zero with nothing queued, or at the first error. The inherited counter guards
 * emission: a thread that raises it from 0 emits, others queue their value for it. drain expects
 * the caller to hold that counter already.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MergingObserver extends AtomicInteger implements Observer, Disposable2 {
    public final Observer downstream;
    public final ValueMapper mapper;
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);
    public final AtomicInteger active = new AtomicInteger(1);
    public final AtomicReference<LinkedArrayQueue> queue = new AtomicReference<>();
    public final ErrorHolder errors = new ErrorHolder();
    public Disposable2 upstream;
    public volatile boolean cancelled;

    public MergingObserver(Observer downstream, ValueMapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        EventSource source;
        try {
            source = (EventSource) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null source");
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            upstream.dispose();
            onError(error);
            return;
        }
        active.getAndIncrement();
        ResultSubscriber2 inner = new ResultSubscriber2(this, (byte) 2);
        if (!cancelled && disposables.add(inner)) {
            source.subscribe(inner);
        }
    }

    @Override
    public void onError(Throwable error) {
        active.decrementAndGet();
        if (errors.tryAdd(error)) {
            disposables.dispose();
            if (getAndIncrement() == 0) {
                drain();
            }
        }
    }

    @Override
    public void onComplete() {
        active.decrementAndGet();
        if (getAndIncrement() == 0) {
            drain();
        }
    }

    public void drain() {
        int missed = 1;
        for (;;) {
            if (cancelled) {
                clearQueue();
                return;
            }
            if (errors.get() != null) {
                clearQueue();
                errors.terminate(downstream);
                return;
            }
            boolean done = active.get() == 0;
            LinkedArrayQueue q = queue.get();
            Object value = q != null ? q.poll() : null;
            if (done && value == null) {
                errors.terminate(downstream);
                return;
            }
            if (value == null) {
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
                continue;
            }
            downstream.onNext(value);
        }
    }

    public void clearQueue() {
        LinkedArrayQueue q = queue.get();
        if (q != null) {
            q.clear();
        }
    }

    @Override
    public void dispose() {
        cancelled = true;
        upstream.dispose();
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
