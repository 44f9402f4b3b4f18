/*
 * Base for single-result sources. Subclasses override subscribeActual, and subscribeObserver wraps
 * it with a null check and error handling. subscribeOn and observeOn both wrap this source in an
 * ObservableSchedule and differ only in the mode byte. toFuture subscribes an ExecutorHolder2 and
 * returns it.
 */
package unnamed;

import java.util.Objects;

public abstract class Observable implements CompletionOnlySource {

    public final ObservableSchedule subscribeOn(ExecutorFactory scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObservableSchedule(this, scheduler, (byte) 0);
    }

    public final Disposable2 toFuture() {
        ExecutorHolder2 future = new ExecutorHolder2((byte) 1);
        subscribeObserver(future);
        return future;
    }

    public final void subscribeObserver(SingleObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            // A NullPointerException is rethrown unchanged.
            throw npe;
        } catch (Throwable e) {
            // Fatal errors are rethrown first. Any other error is reported to ErrorLogger and then
            // thrown as the cause of a NullPointerException.
            Exceptions.rethrowFatal(e);
            ErrorLogger.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    // Completes immediately unless overridden.
    public void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    public final ObservableSchedule observeOn(ExecutorFactory scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObservableSchedule(this, scheduler, (byte) 1);
    }

    /** Subscribes observer, as subscribeObserver. */
    @Override
    public final void e(SingleObserver observer) {
        subscribeObserver(observer);
    }
}
