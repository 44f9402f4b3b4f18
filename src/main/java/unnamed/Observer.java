/*
 * Receives a stream: first its Disposable2, then any number of values, then at most one of
 * onError or onComplete.
 */
package unnamed;

public interface Observer {
    void onSubscribe(Disposable2 disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
