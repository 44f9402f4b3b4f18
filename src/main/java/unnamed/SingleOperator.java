/*
 * An operator over a one-value source; kind says which:
 * 0 - an error is first handed to the consumer (to log it), then passed on; the value passes
 *     unchanged (doOnError).
 */
package unnamed;

/**
 * Subscribes the wrapped source for each observer and passes its disposable and value straight
 * through; on an error it first runs the consumer, then ends the observer with that error.
 */
public final class SingleOperator extends CacheValue {
    public final CacheValue source;
    public final Object consumer;
    public final byte kind;

    public SingleOperator(CacheValue source, Object consumer, byte kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(SingleValueObserver observer) {
        source.subscribe(new SingleValueObserver() {
            @Override
            public void c(Disposable2 disposable) {
                observer.c(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                try {
                    // The consumer may be the app's Consumer3 or an RxJava Consumer, so the type
                    // check picks which accept to call.
                    if (consumer instanceof Consumer3) {
                        ((Consumer3) consumer).accept(error);
                    } else {
                        ((io.reactivex.functions.Consumer<Object>) consumer).accept(error);
                    }
                } catch (Throwable inner) {
                    // Fatal throwables escape at once; any other failure of the consumer is joined
                    // with the source's error, so the observer learns of both.
                    Exceptions.rethrowFatal(inner);
                    error = new io.reactivex.exceptions.CompositeException(error, inner);
                }
                // Reached on both paths, so the observer always gets exactly one onError.
                observer.onError(error);
            }
        });
    }
}
