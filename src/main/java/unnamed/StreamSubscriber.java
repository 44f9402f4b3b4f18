/*
 * Receives a source that ends with exactly one value or an error: its Disposable2 first, then
 * onNext with the value or onError.
 */
package unnamed;

public interface StreamSubscriber {
    void onSubscribe(Disposable2 disposable);

    void onNext(Object value);

    void onError(Throwable error);
}
