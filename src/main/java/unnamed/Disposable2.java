/*
 * A handle on a running task or subscription that can be disposed once; isDisposed reports it.
 */
package unnamed;

public interface Disposable2 {
    void dispose();

    boolean isDisposed();

    // Subscriptions that speak of cancelling cancel by disposing.
    default void cancel() {
        dispose();
    }

    default boolean isCancelled() {
        return isDisposed();
    }
}
