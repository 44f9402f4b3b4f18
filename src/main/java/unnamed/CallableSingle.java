/*
 * A one-value source (an ImageLoader) built from one source; kind says what the source is:
 * 0 - the value itself, given at once;
 * 5 - a Callable, called when subscribed: its result is the value, what it throws the error, and
 *     a null result ends with a NullPointerException.
 * subscribeOn subscribes it on an RxJava scheduler instead of the subscriber's thread.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingle extends ImageLoader {
    public final Object source;
    public final byte kind;

    public CallableSingle(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void execute(SingleValueObserver observer) {
        observer.c(EmptyDisposable.INSTANCE);
        if (kind == 0) {
            observer.onSuccess(source);
            return;
        }
        Object value;
        try {
            value = ((Callable<?>) source).call();
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            observer.onError(error);
            return;
        }
        if (value == null) {
            observer.onError(new NullPointerException("The callable returned a null value"));
            return;
        }
        observer.onSuccess(value);
    }

    public final SubscribeOnSingle subscribeOn(io.reactivex.Scheduler scheduler) {
        return new SubscribeOnSingle(this, scheduler);
    }
}
