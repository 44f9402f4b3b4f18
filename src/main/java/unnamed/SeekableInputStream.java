/*
 * An OrderedDataInputStream that can move to any absolute offset: forward by skipping, backward by
 * returning to the mark set at the start of the wrapped stream and skipping from there.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SeekableInputStream extends OrderedDataInputStream {
    public SeekableInputStream(InputStream stream) {
        super(stream);
        if (!this.dataIn.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableInputStream with stream that does not support mark/reset");
        }
        // Marks the start again with a limit large enough to come back to it from any offset.
        this.dataIn.mark(Integer.MAX_VALUE);
    }

    public final void seek(long offset) throws IOException {
        long remaining;
        if (this.position > offset) {
            this.position = 0;
            this.dataIn.reset();
            this.dataIn.mark(Integer.MAX_VALUE);
            remaining = offset;
        } else {
            remaining = offset - this.position;
        }
        skipFully((int) remaining);
    }
}
