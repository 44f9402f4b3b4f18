/*
 * Relays signals from upstream to a downstream receiver through a scheduler. Each signal stores
 * its payload in value or error and then hands this object, as a Runnable, to parent.schedule; run
 * later delivers what was stored. The object is itself the AtomicReference slot passed to
 * DisposableHelper, so dispose and isDisposed act on whatever that slot holds. Kind 0 uses a
 * ResultObserver2 downstream; every other kind uses a StreamSubscriber.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSubscriber extends AtomicReference implements ResultObserver2, Disposable2, Runnable, StreamSubscriber {
    /**
     * 0 selects the ResultObserver2 path and any other value selects the StreamSubscriber path.
     * downstream must have the matching type.
     */
    public final byte kind;
    public final Object downstream;
    public final ExecutorFactory parent;
    public Throwable error;
    public Object value;

    public ResultSubscriber(Object downstream, ExecutorFactory scheduler, byte kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.parent = scheduler;
    }

    @Override // unnamed.ResultObserver2
    public final void onComplete() {
        // Stores nothing, so the scheduled run finds no error and no value. Kind 0 then calls
        // onComplete; other kinds call onNext with whatever value is stored, null if none arrived.
        DisposableHelper.replace(this, this.parent.schedule(this));
    }

    @Override // unnamed.ResultObserver2
    public final void onNext(Object t) {
        switch (this.kind) {
            case 0:
                this.value = t;
                DisposableHelper.replace(this, this.parent.schedule(this));
                return;
            default:
                this.value = t;
                DisposableHelper.replace(this, this.parent.schedule(this));
                return;
        }
    }

    @Override // unnamed.ResultObserver2
    public final void onSubscribe(Disposable2 disposable) {
        switch (this.kind) {
            case 0:
                // Passes itself downstream only when DisposableHelper.setOnce returns true for the
                // incoming disposable.
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((ResultObserver2) this.downstream).onSubscribe(this);
                }
                return;
            default:
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((StreamSubscriber) this.downstream).onSubscribe(this);
                }
                return;
        }
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override // unnamed.Disposable2
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return DisposableHelper.isDisposed((Disposable2) get());
            default:
                return DisposableHelper.isDisposed((Disposable2) get());
        }
    }

    @Override // unnamed.ResultObserver2
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                this.error = th;
                DisposableHelper.replace(this, this.parent.schedule(this));
                return;
            default:
                this.error = th;
                DisposableHelper.replace(this, this.parent.schedule(this));
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        Object obj = this.downstream;
        switch (b) {
            case 0:
                ResultObserver2 resultObserver = (ResultObserver2) obj;
                Throwable th = this.error;
                if (th != null) {
                    this.error = null;
                    resultObserver.onError(th);
                    return;
                } else {
                    Object obj2 = this.value;
                    if (obj2 != null) {
                        this.value = null;
                        resultObserver.onNext(obj2);
                        return;
                    } else {
                        resultObserver.onComplete();
                        return;
                    }
                }
            default:
                Throwable th2 = this.error;
                StreamSubscriber subscriber = (StreamSubscriber) obj;
                if (th2 != null) {
                    subscriber.onError(th2);
                    return;
                } else {
                    subscriber.onNext(this.value);
                    return;
                }
        }
    }
}
