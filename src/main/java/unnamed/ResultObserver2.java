/*
 * Receives a stream's subscription handle, each item, its error or completion.
 */
package unnamed;

public interface ResultObserver2 {
    void onComplete();

    void onNext(Object newItem);

    void onSubscribe(Disposable2 disposable);

    void onError(Throwable e);
}
