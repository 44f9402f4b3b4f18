/*
 * File and stream helpers.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileUtils {
    private FileUtils() {
    }

    /** Writes the text to the stream, encoded with the charset; the stream stays open. */
    public static void writeText(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }
}
