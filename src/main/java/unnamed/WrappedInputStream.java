/*
 * Buffered stream over an image source, able to mark and reset within its buffer.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class WrappedInputStream extends BufferedInputStream {
    public WrappedInputStream(InputStream in) {
        super(in);
    }
}
