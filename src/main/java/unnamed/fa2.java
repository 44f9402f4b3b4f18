/*
 * Thrown when a protocol message cannot be read, for example text that is not valid UTF-8.
 */
package unnamed;

import java.io.IOException;

public class fa2 extends IOException {
    public fa2(String message) {
        super(message);
    }

    /** The exception for a string field holding invalid UTF-8. */
    public static fa2 a() {
        return new fa2("Protocol message had invalid UTF-8.");
    }
}
