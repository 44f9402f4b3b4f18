/*
 * Runs an action once the Single ends (kind 2: after its success or error is passed on, or when
 * it is disposed), like doFinally.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The AtomicBoolean base is a once-only flag that starts false. runAction flips it with
 * compareAndSet, so a success followed by a dispose still runs the action once.
 */
public final class ActionObserver extends AtomicBoolean implements SingleObserver<Object>, Disposable {
    public final SingleObserver<Object> downstream;
    public final Action action;
    public final byte kind;
    private Disposable upstream;

    @SuppressWarnings("unchecked")
    public ActionObserver(SingleObserver<?> downstream, Action action, byte kind) {
        this.downstream = (SingleObserver<Object>) downstream;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // validate turns away a second subscription once upstream is set. Downstream gets this
        // object rather than upstream, so its dispose calls also pass through runAction.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Downstream gets the value before the action runs, as with onError below.
        downstream.onSuccess(value);
        runAction();
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
        runAction();
    }

    @Override
    public void dispose() {
        // upstream is null until onSubscribe has run, so dispose and isDisposed need that call
        // first.
        upstream.dispose();
        runAction();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    private void runAction() {
        if (compareAndSet(false, true)) {
            try {
                action.run();
            } catch (Throwable e) {
                // rethrowFatal sees the throwable first. If it returns, the error goes to
                // ErrorLogger and never to downstream, which has already ended or been disposed.
                Exceptions.rethrowFatal(e);
                ErrorLogger.onError(e);
            }
        }
    }
}
