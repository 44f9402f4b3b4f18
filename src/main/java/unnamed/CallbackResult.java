/*
 * What a Callback is handed to report its one outcome: onSuccess or onError reaches the
 * downstream once, unless it was disposed first, and then releases the resource held in the
 * inherited reference. A second outcome is ignored; a second error goes to ErrorLogger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackResult extends AtomicReference<Disposable2> implements Disposable2 {
    public final StreamSubscriber downstream;

    public CallbackResult(StreamSubscriber downstream) {
        this.downstream = downstream;
    }

    public void onSuccess(Object value) {
        if (get() != DisposableHelper.DISPOSED) {
            Disposable2 resource = getAndSet(DisposableHelper.DISPOSED);
            if (resource != DisposableHelper.DISPOSED) {
                try {
                    if (value == null) {
                        downstream.onError(new NullPointerException("onSuccess called with null"));
                    } else {
                        downstream.onNext(value);
                    }
                } finally {
                    if (resource != null) {
                        resource.dispose();
                    }
                }
            }
        }
    }

    public void onError(Throwable error) {
        if (get() != DisposableHelper.DISPOSED) {
            Disposable2 resource = getAndSet(DisposableHelper.DISPOSED);
            if (resource != DisposableHelper.DISPOSED) {
                try {
                    downstream.onError(error);
                } finally {
                    if (resource != null) {
                        resource.dispose();
                    }
                }
                return;
            }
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
