/*
 * Buffers a stream so that it can be read again from a marked point, as decoders do when they
 * first sniff the header and then decode from the start. release drops the buffer once decoding
 * is finished.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class ResettableStream extends BufferedInputStream {
    public final Options2 options;

    public ResettableStream(InputStream in, Options2 options) {
        super(in);
        this.options = options;
    }

    /**
     * Returns to the marked point; fails when more than the mark limit was read since mark.
     */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Drops the buffer; the stream cannot be read or reset afterwards.
     */
    public synchronized void release() {
        buf = null;
    }
}
