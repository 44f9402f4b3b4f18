/*
 * Wraps one downstream observer of a shared source and tells the parent when that observer leaves.
 * The AtomicBoolean value is set once by whichever of completion, error or dispose comes first.
 * That keeps the parent notified at most once, and later events are ignored or only logged. On
 * dispose it lowers the inner subscriber's count under the parent's lock. Teardown happens
 * immediately or is scheduled on parent.scheduler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RefCountedObserver extends AtomicBoolean implements ShortNameObserver, Disposable2 {
    public final ShortNameObserver downstream;
    public final TaskOwner parent;
    public final SubscriberTask inner;
    public Disposable2 upstream;

    public RefCountedObserver(ShortNameObserver observer, TaskOwner parent, SubscriberTask inner) {
        this.downstream = observer;
        this.parent = parent;
        this.inner = inner;
    }

    @Override
    public final void a() {
        if (compareAndSet(false, true)) {
            this.parent.terminated(this.inner);
            this.downstream.a();
        }
    }

    @Override
    public final void c(Disposable2 disposable2) {
        // The wrapper, not the upstream, is passed down, so a dispose from downstream comes back
        // through dispose().
        if (DisposableHelper.validate(this.upstream, disposable2)) {
            this.upstream = disposable2;
            this.downstream.c(this);
        }
    }

    @Override
    public final void dispose() {
        // The upstream is always disposed, even if a terminal event already set the flag.
        this.upstream.dispose();
        if (compareAndSet(false, true)) {
            TaskOwner parentSubscriber = this.parent;
            SubscriberTask innerSubscriber = this.inner;
            ExecutorHolder2 sequentialDisposable;
            synchronized (parentSubscriber) {
                SubscriberTask current = parentSubscriber.connection;
                // An inner subscriber the parent no longer holds as its connection is left alone.
                if (current == null || current != innerSubscriber) {
                    return;
                }
                long j = innerSubscriber.count - 1;
                innerSubscriber.count = j;
                // Teardown starts only when the count drops to zero and inner.finished is set; for
                // example count going from 2 to 1 stops here.
                if (j != 0 || !innerSubscriber.finished) {
                    return;
                }
                // With parent.timeout equal to 0 teardown is immediate; otherwise parent.execute is
                // scheduled after timeout, and its handle is kept in inner.holder.
                if (parentSubscriber.timeout == 0) {
                    parentSubscriber.execute(innerSubscriber);
                    return;
                }
                sequentialDisposable = new ExecutorHolder2((byte) 3);
                innerSubscriber.holder = sequentialDisposable;
            }
            DisposableHelper.replace(sequentialDisposable, parentSubscriber.scheduler.scheduleDirect(innerSubscriber, parentSubscriber.timeout, parentSubscriber.unit));
        }
    }

    @Override
    public final void f(Object obj) {
        this.downstream.f(obj);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            this.parent.terminated(this.inner);
            this.downstream.onError(th);
            return;
        }
        // An error after the flag is already set goes to ErrorLogger rather than downstream.
        ErrorLogger.onError(th);
    }
}
