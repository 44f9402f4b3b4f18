/*
 * Observes the single value of a CacheValue for a ResultObserver2. Kind 3 filters: the value goes
 * on through onNext when the Payload in second passes it, and the stream completes empty when it
 * does not; a failing test ends with onError. Disposing disposes the upstream.
 */
package unnamed;

public final class ImageSubscriber implements SingleValueObserver, Disposable2 {
    public final byte kind;
    public final ResultObserver2 downstream;
    public final Object second;
    public Disposable2 upstream;

    public ImageSubscriber(ResultObserver2 downstream, Object second, byte kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.second = second;
    }

    @Override
    public final void c(Disposable2 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        boolean passes;
        try {
            passes = ((Payload) this.second).test(value);
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            this.downstream.onError(error);
            return;
        }
        if (passes) {
            this.downstream.onNext(value);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void dispose() {
        Disposable2 d = this.upstream;
        this.upstream = DisposableHelper.DISPOSED;
        d.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
