/*
 * Wraps one downstream observer of a shared source and tells the parent when that observer leaves.
 * The AtomicBoolean value is set once by whichever of completion, error or dispose comes first.
 * That keeps the parent notified at most once, and later events are ignored or only logged. On
 * dispose it lowers the inner subscriber's count C under the parent's lock. Teardown happens
 * immediately or is scheduled through parent.H.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RefCountedObserver extends AtomicBoolean implements m43, Disposable2 {
    public final m43 downstream;
    public final ParentSubscriber parent;
    public final InnerSubscriber inner;
    public Disposable2 upstream;

    public RefCountedObserver(m43 observer, ParentSubscriber parent, InnerSubscriber inner) {
        this.downstream = observer;
        this.parent = parent;
        this.inner = inner;
    }

    @Override
    public final void a() {
        if (compareAndSet(false, true)) {
            this.parent.z(this.inner);
            this.downstream.a();
        }
    }

    @Override
    public final void c(Disposable2 disposable2) {
        // The wrapper, not the upstream, is passed down, so a dispose from downstream comes back
        // through d().
        if (l51.h(this.upstream, disposable2)) {
            this.upstream = disposable2;
            this.downstream.c(this);
        }
    }

    @Override
    public final void d() {
        // The upstream is always disposed, even if a terminal event already set the flag.
        this.upstream.d();
        if (compareAndSet(false, true)) {
            ParentSubscriber parentSubscriber = this.parent;
            InnerSubscriber innerSubscriber = this.inner;
            DisposableTask sequentialDisposable;
            synchronized (parentSubscriber) {
                InnerSubscriber current = parentSubscriber.L;
                // An inner subscriber the parent no longer holds as L is left alone.
                if (current == null || current != innerSubscriber) {
                    return;
                }
                long j = innerSubscriber.C - 1;
                innerSubscriber.C = j;
                // Teardown starts only when the count drops to zero and inner.H is set; for
                // example C going from 2 to 1 stops here.
                if (j != 0 || !innerSubscriber.H) {
                    return;
                }
                // With parent.B equal to 0 teardown is immediate; otherwise parent.H.d is
                // scheduled with B and C, and its handle is kept in inner.B.
                if (parentSubscriber.B == 0) {
                    parentSubscriber.A(innerSubscriber);
                    return;
                }
                sequentialDisposable = new DisposableTask((byte) 3);
                innerSubscriber.B = sequentialDisposable;
            }
            l51.c(sequentialDisposable, parentSubscriber.H.d(innerSubscriber, parentSubscriber.B, parentSubscriber.C));
        }
    }

    @Override
    public final void f(Object obj) {
        this.downstream.f(obj);
    }

    @Override
    public final boolean g() {
        return this.upstream.g();
    }

    @Override
    public final void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            this.parent.z(this.inner);
            this.downstream.onError(th);
            return;
        }
        // An error after the flag is already set goes to ErrorLogger rather than downstream.
        ErrorLogger.x(th);
    }
}
