/*
 * A stored file could not be read back because its content is damaged.
 */
package unnamed;

import java.io.IOException;

public final class StoreCorruptionException extends IOException {
    public StoreCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
