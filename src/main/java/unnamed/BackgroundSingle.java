/*
 * A Single whose value is what the task returns when it runs, at subscription. The task may return
 * null, which is handed on as the value; a task that throws ends in onError.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.Callable;

public final class BackgroundSingle extends Single {
    public final Callable task;
    public final byte kind;

    public BackgroundSingle(Callable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super Object> observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Object value;
        try {
            value = task.call();
        } catch (Throwable e) {
            Exceptions.rethrowFatal(e);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            } else {
                ErrorLogger.onError(e);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
