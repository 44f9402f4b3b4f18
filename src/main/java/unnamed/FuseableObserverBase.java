/*
 * Base of an operator that sits between an upstream and a downstream Observer and can lend the
 * upstream's queue to the downstream. When the upstream is a FusionDisposable, a downstream's
 * requestFusion is passed on to it (unless the downstream asks for a thread boundary, flag 4),
 * and the agreed mode is kept in sourceMode; the subclass then filters or maps in poll.
 */
package unnamed;

public abstract class FuseableObserverBase implements Observer, FusionDisposable {
    public final Observer downstream;
    public Disposable2 upstream;
    public FusionDisposable queue;
    public boolean done;
    public int sourceMode;

    public FuseableObserverBase(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            if (disposable instanceof FusionDisposable) {
                queue = (FusionDisposable) disposable;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            ErrorLogger.onError(error);
            return;
        }
        done = true;
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public int requestFusion(int mode) {
        FusionDisposable q = queue;
        if (q != null && (mode & 4) == 0) {
            int agreed = q.requestFusion(mode);
            if (agreed != 0) {
                sourceMode = agreed;
            }
            return agreed;
        }
        return 0;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
