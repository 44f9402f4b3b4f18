/*
 * Maps each upstream item to a single source and delivers only the result of the latest one. The
 * AtomicInteger value itself is the drain work counter. Field inner holds the current SwitchMapSingleObserver inner
 * observer, or the CANCELLED sentinel once no new inner may start. Errors gather in errors, and both
 * terminal signals go through drain, which also emits ready inner values. A new item disposes the
 * previous inner before subscribing the next, so stale results are dropped.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapObserver extends AtomicInteger implements ShortNameObserver, Disposable2 {
    public static final SwitchMapSingleObserver CANCELLED = new SwitchMapSingleObserver(null);
    public volatile boolean cancelled;
    public volatile boolean done;
    public final ShortNameObserver downstream;
    public final ErrorHolder errors;
    public final AtomicReference inner;
    public final MapperFunction mapper;
    public Disposable2 upstream;

    public SwitchMapObserver(ShortNameObserver downstream, MapperFunction mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.errors = new ErrorHolder();
        this.inner = new AtomicReference<>();
    }

    @Override
    public final void a() {
        this.done = true;
        drain();
    }

    @Override
    public final void c(Disposable2 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.c(this);
        }
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        disposeInner();
        this.errors.clear();
    }

    public final void disposeInner() {
        // Swapping in CANCELLED both disposes the current inner and blocks f from installing
        // another one.
        SwitchMapSingleObserver previous = (SwitchMapSingleObserver) this.inner.getAndSet(CANCELLED);
        if (previous != null && previous != CANCELLED) {
            DisposableHelper.dispose(previous);
        }
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 drains; concurrent callers just add to it.
        // For example, if f and onError both call drain, the second raises the count to 2, so the
        // first loops once more after subtracting 1.
        if (getAndIncrement() == 0) {
            ShortNameObserver downstream = this.downstream;
            ErrorHolder errors = this.errors;
            AtomicReference inner = this.inner;
            int c = 1;
            while (!this.cancelled) {
                if (errors.get() != null) {
                    errors.terminate(downstream);
                    return;
                }
                boolean isDone = this.done;
                SwitchMapSingleObserver current = (SwitchMapSingleObserver) inner.get();
                boolean isEmpty = current == null;
                // Upstream is done and no inner is pending, so errors.terminate ends downstream, with
                // whatever error it holds, if any.
                if (isDone && isEmpty) {
                    errors.terminate(downstream);
                    return;
                } else if (!isEmpty && current.B != null) {
                    // Clears the slot only while it still holds this inner; if another thread has
                    // already replaced it, the loop stops without clearing the newer one.
                    while (!inner.compareAndSet(current, null) && inner.get() == current) {
                    }
                    downstream.f(current.B);
                } else {
                    // Subtracts the work already seen; a nonzero result means more calls arrived,
                    // so the loop runs again.
                    c = addAndGet(-c);
                    if (c == 0) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void f(Object obj) {
        SingleValueSource source;
        SwitchMapSingleObserver cancelledMarker = CANCELLED;
        AtomicReference atomicReference = this.inner;
        SwitchMapSingleObserver current = (SwitchMapSingleObserver) atomicReference.get();
        // The previous inner is disposed before mapping, so its result can no longer arrive once a
        // newer item is in.
        if (current != null) {
            DisposableHelper.dispose(current);
        }
        try {
            Object apply = this.mapper.apply_2(obj);
            Objects.requireNonNull(apply, "The mapper returned a null SingleSource");
            source = (SingleValueSource) apply;
        } catch (Throwable e) {
            Exceptions.rethrowFatal(e);
            this.upstream.dispose();
            // Marks inner as CANCELLED before reporting, so a concurrent f cannot install a new
            // inner after the failure.
            atomicReference.getAndSet(cancelledMarker);
            onError(e);
            return;
        }
        SwitchMapSingleObserver innerObserver = new SwitchMapSingleObserver(this);
        while (true) {
            SwitchMapSingleObserver previous = (SwitchMapSingleObserver) atomicReference.get();
            if (previous == cancelledMarker) {
                return;
            }
            do {
                // Subscription happens only after the CAS installs this inner, so a result it
                // delivers is found in the slot by drain.
                if (atomicReference.compareAndSet(previous, innerObserver)) {
                    source.j(innerObserver);
                    return;
                }
            } while (atomicReference.get() == previous);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void onError(Throwable t) {
        // Only an error that errors.tryAdd accepts ends the stream; otherwise nothing further happens
        // here.
        if (this.errors.tryAdd(t)) {
            disposeInner();
            this.done = true;
            drain();
        }
    }
}
