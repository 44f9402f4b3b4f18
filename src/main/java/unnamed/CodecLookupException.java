/*
 * Thrown when no encoder could be found or created for a MIME type.
 */
package unnamed;

public final class CodecLookupException extends Exception {
    public CodecLookupException(Throwable cause) {
        super(cause);
    }
}
