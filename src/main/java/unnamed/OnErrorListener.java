/*
 * Told of an error.
 */
package unnamed;

public interface OnErrorListener {
    void onError(Throwable error);
}
