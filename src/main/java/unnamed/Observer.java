/*
 * Receives a stream: first its Disposable2, then any number of values, then at most one of
 * onError or onComplete. The same contract as ResultObserver2, so an Observer is one too.
 */
package unnamed;

public interface Observer extends ResultObserver2 {
    void onSubscribe(Disposable2 disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();

    /** A new current value: delivered as the next value. */
    default void onChanged(Object value) {
        onNext(value);
    }
}
