/*
 * Receives the outcome of a SingleValueSource: its Disposable2 through c, then either the one value
 * through onSuccess or an error.
 */
package unnamed;

public interface SingleValueObserver {
    void c(Disposable2 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
