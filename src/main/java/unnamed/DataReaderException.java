/*
 * Thrown by a DataReader when the data ends before a read is complete.
 */
package unnamed;

import java.io.IOException;

public final class DataReaderException extends IOException {
    public DataReaderException() {
        super("Unexpectedly reached end of a file");
    }
}
