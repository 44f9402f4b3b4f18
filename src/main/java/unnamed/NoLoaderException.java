/*
 * Thrown by the model-loader registry (Scope2.findModelLoader) when no registered loader handles
 * the model and data class asked for.
 */
package unnamed;

public final class NoLoaderException extends RuntimeException {
    public NoLoaderException(String message) {
        super(message);
    }
}
