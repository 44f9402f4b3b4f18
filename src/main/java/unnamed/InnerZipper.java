/*
 * Maps each upstream value to a SubjectObservable and merges the values of all of them into one
 * downstream, one at a time. At most maxConcurrency mapped sources run at once; the values beyond
 * that wait in pending. The stream completes when the upstream and every mapped source have
 * completed, and ends at the first error, disposing everything. The inherited counter guards the
 * drain: only the thread that raises it from 0 emits.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class InnerZipper extends AtomicInteger implements Observer, Disposable2 {
    public final Observer downstream;
    public final Consumer2 mapper;
    public final int maxConcurrency;
    public final CompositeDisposable inners = new CompositeDisposable((byte) 0);
    public final LinkedArrayQueue values = new LinkedArrayQueue(BufferSizes.DEFAULT);
    public final ArrayDeque<SubjectObservable> pending = new ArrayDeque<>();
    public final ErrorHolder errors = new ErrorHolder();
    public Disposable2 upstream;
    public int active;
    public volatile boolean done;
    public volatile boolean cancelled;

    public InnerZipper(Observer downstream, Consumer2 mapper, int maxConcurrency) {
        this.downstream = downstream;
        this.mapper = mapper;
        // A maxConcurrency of zero or below becomes 1, so at least one mapped source can run;
        // without this, a value of 0 could never equal active after its first increment, and every
        // value would subscribe at once.
        this.maxConcurrency = Math.max(1, maxConcurrency);
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        // Only the first upstream is kept. The downstream gets this object as its disposable, so
        // its dispose reaches both the upstream and every mapped source.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        // Once done is set, by completion or by the first error, later values are dropped without
        // being mapped.
        if (done) {
            return;
        }
        SubjectObservable source;
        try {
            source = (SubjectObservable) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null source");
        } catch (Throwable error) {
            // Fatal errors are thrown on. Any other failure disposes the upstream before
            // reporting, so no further values get mapped.
            Exceptions.rethrowFatal(error);
            upstream.dispose();
            onError(error);
            return;
        }
        // The check and the increment share a lock with innerComplete, so a freed slot and a newly
        // queued source cannot miss each other. For example, with maxConcurrency 2 and two sources
        // running, a third waits in pending until one of the two completes.
        synchronized (this) {
            if (active == maxConcurrency) {
                pending.offer(source);
                return;
            }
            active++;
        }
        subscribeInner(source);
    }

    public void subscribeInner(SubjectObservable source) {
        Inner inner = new Inner(this);
        // The source is subscribed only when inners accepts its observer.
        if (inners.add(inner)) {
            source.onResult(inner);
        }
    }

    // A mapped source ended: the next waiting one takes its place.
    public void innerComplete(Inner inner) {
        inners.delete(inner);
        SubjectObservable next;
        synchronized (this) {
            // When a source is waiting, it takes over the finished one's slot and active stays the
            // same. Only when none is waiting is the slot given back.
            next = pending.poll();
            if (next == null) {
                active--;
            }
        }
        if (next != null) {
            subscribeInner(next);
        }
        // Drain runs even when no value is ready, because this completion may be the last thing
        // the stream waited for.
        drain();
    }

    @Override
    public void onError(Throwable error) {
        if (errors.tryAdd(error)) {
            // Every mapped source is disposed, and the error is emitted by drain, after any drain
            // already running has finished.
            done = true;
            inners.dispose();
            drain();
        }
    }

    @Override
    public void onComplete() {
        done = true;
        drain();
    }

    public void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        for (;;) {
            if (cancelled) {
                values.clear();
                return;
            }
            // An error wins over queued values: they are cleared and never emitted.
            if (errors.get() != null) {
                values.clear();
                errors.terminate(downstream);
                return;
            }
            Object value = values.poll();
            if (value != null) {
                downstream.onNext(value);
                continue;
            }
            boolean finished;
            synchronized (this) {
                // The lock is needed because active and pending are changed under it from other
                // threads.
                finished = done && active == 0 && pending.isEmpty();
            }
            if (finished && values.isEmpty()) {
                errors.terminate(downstream);
                return;
            }
            // Each drain call made while this loop ran raised the counter, so the loop runs again
            // until it subtracts down to zero. For example, a counter of 3 minus 1 leaves 2 and
            // loops once more.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            upstream.dispose();
            inners.dispose();
            // The values are cleared here only if no drain is running; a running drain sees
            // cancelled and clears them itself. The counter is never lowered again, so later drain
            // calls return at once.
            if (getAndIncrement() == 0) {
                values.clear();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    // The observer of one mapped source.
    public static final class Inner extends AtomicReference<Disposable2> implements Observer, Disposable2 {
        public final InnerZipper parent;

        public Inner(InnerZipper parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onNext(Object value) {
            // Values from all mapped sources go into one queue, so only the draining thread calls
            // downstream.onNext.
            parent.values.offer(value);
            parent.drain();
        }

        @Override
        public void onError(Throwable error) {
            // This observer is removed before parent.onError disposes the whole composite.
            parent.inners.delete(this);
            parent.upstream.dispose();
            parent.onError(error);
        }

        @Override
        public void onComplete() {
            parent.innerComplete(this);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
