/*
 * An Observer that can be disposed by whoever holds it: it keeps its upstream and disposes it on
 * request. A second upstream is refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseObserver implements Observer, Disposable2 {
    public final AtomicReference<Disposable2> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(upstream, disposable);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
