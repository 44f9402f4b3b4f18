/*
 * Thrown when a protocol message cannot be read, for example text that is not valid UTF-8.
 */
package unnamed;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /** The exception for a string field holding invalid UTF-8. */
    public static InvalidProtocolBufferException a() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }
}
