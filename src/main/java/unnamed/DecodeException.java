/*
 * Bytes could not be decoded into text.
 */
package unnamed;

public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
