/*
 * The Observer contract under the names a combining inner observer uses: setItem for each value,
 * complete for the end, after onSubscribe and unless onError ends it first.
 */
package unnamed;

public interface StreamObserver {
    void onSubscribe(Disposable2 disposable);

    void setItem(Object value);

    void onError(Throwable error);

    void complete();
}
