/*
 * An image could not be encoded.
 */
package unnamed;

public final class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
