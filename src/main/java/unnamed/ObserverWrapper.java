/*
 * Observer that hands each value to onNext, and the subscription, the error and the completion to
 * the downstream observer. A failing onNext stops the upstream and ends with its error.
 */
package unnamed;

public final class ObserverWrapper implements Observer {
    public final Observer downstream;
    public final Consumer3 onNext;
    public Disposable2 upstream;

    public ObserverWrapper(Observer downstream, Consumer3 onNext) {
        this.downstream = downstream;
        this.onNext = onNext;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        upstream = disposable;
        downstream.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object value) {
        try {
            onNext.accept(value);
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            upstream.dispose();
            downstream.onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
