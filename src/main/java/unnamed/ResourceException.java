/*
 * An unchecked exception that carries only a message.
 */
package unnamed;

public final class ResourceException extends RuntimeException {
    public ResourceException(String message) {
        super(message);
    }
}
