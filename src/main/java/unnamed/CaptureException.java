/*
 * A failed photo capture: the message says why, cause is the underlying error if any.
 */
package unnamed;

public final class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
