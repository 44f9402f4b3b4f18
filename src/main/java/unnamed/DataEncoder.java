/*
 * Writes a piece of data to a file; encode reports whether the whole of it was written.
 */
package unnamed;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
