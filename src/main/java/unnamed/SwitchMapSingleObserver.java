/*
 * The observer of the one SingleValueSource a SwitchMapObserver currently follows. Its value is kept in
 * B for the parent's drain. An error ends the whole stream unless a newer source has already
 * replaced this one, in which case it is only reported.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSingleObserver extends AtomicReference<Disposable2> implements SingleValueObserver, Disposable2 {
    public final SwitchMapObserver parent;
    public volatile Object B;

    public SwitchMapSingleObserver(SwitchMapObserver parent) {
        this.parent = parent;
    }

    @Override
    public void c(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onSuccess(Object value) {
        B = value;
        parent.drain();
    }

    @Override
    public void onError(Throwable error) {
        SwitchMapObserver p = parent;
        if (p.inner.compareAndSet(this, null)) {
            if (p.errors.tryAdd(error)) {
                p.upstream.dispose();
                p.disposeInner();
                p.drain();
            }
            return;
        }
        ErrorLogger.onError(error);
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
