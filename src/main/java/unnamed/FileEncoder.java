/*
 * Writes a decoded model to a file with the given options; getFormatCode tells how it is encoded.
 */
package unnamed;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object model, File file, DecodeOptions options);

    int getFormatCode(DecodeOptions options);
}
