/*
 * Base of an observer that can stop its own subscription: onSubscribe keeps the upstream handle
 * (a second one is disposed and reported), and finish disposes it, so no further values arrive.
 * Completion does nothing unless a subclass overrides it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ObserverBase implements Observer, Disposable2 {
    public final AtomicReference<Disposable2> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(upstream, disposable);
    }

    @Override
    public void onComplete() {
    }

    /** Ends the subscription; later values and errors are no longer delivered by the source. */
    public final void finish() {
        dispose();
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
