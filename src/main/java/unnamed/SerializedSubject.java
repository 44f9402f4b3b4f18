/*
 * A ReactiveBase whose Observer side may be called from several threads at once: values and the
 * terminal signal go to the wrapped subject one at a time, through a Subscriber. Observers
 * subscribe to the wrapped subject itself.
 */
package unnamed;

public final class SerializedSubject extends ReactiveBase {
    public final ReactiveBase actual;
    public final Subscriber serializer;

    public SerializedSubject(ReactiveBase actual) {
        this.actual = actual;
        this.serializer = new Subscriber(actual);
    }

    @Override
    public void subscribeActual(Observer observer) {
        actual.onResult(observer);
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        if (serializer.done) {
            disposable.dispose();
        } else {
            actual.onSubscribe(disposable);
        }
    }

    @Override
    public void onNext(Object value) {
        serializer.f(value);
    }

    @Override
    public void onError(Throwable error) {
        serializer.onError(error);
    }

    @Override
    public void onComplete() {
        serializer.a();
    }
}
