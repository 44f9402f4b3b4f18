/*
 * Turns a stream into its first value: the first value goes to the SingleObserver as its success
 * and ends the subscription; a stream that completes with no value gives NoSuchElementException.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

/**
 * onSubscribe accepts only the first upstream handle, as DisposableHelper.validate checks, and
 * hands this adapter down, so the SingleObserver's dispose and isDisposed reach that upstream;
 * both need onSubscribe to have run first. The done flag lets at most one terminal signal through:
 * once a value, error or completion has arrived, later values and completions are dropped, and a
 * late error goes to ErrorLogger.onError instead. A stream emitting 5 then 7 gives onSuccess(5),
 * with upstream disposed before 7.
 */
public final class ObserverAdapter implements Observer<Object>, Disposable {
    public final SingleObserver<Object> downstream;
    private Disposable upstream;
    private boolean done;

    @SuppressWarnings("unchecked")
    public ObserverAdapter(SingleObserver<?> downstream) {
        this.downstream = (SingleObserver<Object>) downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        if (done) return;
        done = true;
        upstream.dispose();
        downstream.onSuccess(value);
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
        if (done) return;
        done = true;
        downstream.onError(new NoSuchElementException());
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
