/*
 * Receives the outcome of a y04 source: its Disposable2 through c, then either the one value
 * through onSuccess or an error.
 */
package unnamed;

public interface g14 {
    void c(Disposable2 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
