/*
 * A pending camera control operation that was cancelled, for example because newer options
 * replaced it.
 */
package unnamed;

public final class UpdateCanceledException extends Exception {
    public UpdateCanceledException(String message) {
        super(message);
    }
}
