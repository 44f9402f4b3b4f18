/*
 * Receives the end of a source that yields no values: its Disposable2 first, then onComplete or
 * onError once.
 */
package unnamed;

public interface SingleObserver {
    void onSubscribe(Disposable2 disposable);

    void onComplete();

    void onError(Throwable error);
}
