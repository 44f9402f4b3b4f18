/*
 * Holds one Disposable2 in the inherited reference; disposing the holder disposes what it holds
 * and whatever is put there later. Kind 1 is also the SingleObserver that Observable.toFuture
 * subscribes: it keeps the upstream until the source ends, and an error, having no one else to
 * go to, is reported to ErrorLogger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorHolder2 extends AtomicReference<Disposable2> implements Disposable2, SingleObserver {
    public final byte kind;

    public ExecutorHolder2(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        ErrorLogger.onError(error);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
