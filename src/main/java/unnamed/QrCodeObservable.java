/*
 * A source of at most one value built from a task: when subscribed it calls the Callable and
 * gives its result through onNext, completes empty when the result is null, or ends with the
 * error the task threw. Disposing before the task ends drops its outcome (an error goes to
 * ErrorLogger).
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QrCodeObservable extends DispatchBase {
    public final Callable task;

    public QrCodeObservable(Callable task) {
        this.task = task;
    }

    @Override
    public final void subscribeActual(ResultObserver2 observer) {
        PerformanceMedia.BooleanDisposable disposable = new PerformanceMedia.BooleanDisposable();
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Object value;
        try {
            value = task.call();
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            } else {
                ErrorLogger.onError(error);
            }
            return;
        }
        if (disposable.isDisposed()) {
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onNext(value);
        }
    }
}
