/*
 * Receives an error.
 */
package unnamed;

public interface ErrorSink {
    void onError(Throwable error);
}
