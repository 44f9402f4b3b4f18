/*
 * An Error that carries a message and, optionally, a cause.
 */
package unnamed;

public final class LoaderError extends Error {
    public LoaderError(String message) {
        super(message);
    }

    public LoaderError(String message, Throwable cause) {
        super(message, cause);
    }
}
