/*
 * Checks that the decoding reader rebuilds UTF-8 characters whose bytes arrive one at a time,
 * turns an invalid trailing byte into U+FFFD, and writes from the caller's array offset. It also
 * checks that a repeated close is harmless, that a read after close fails, and that a stream
 * reporting zero bytes read is an error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class InputStreamDecodingReaderTest {
    /** Hands out one byte per read, so multi-byte characters arrive split. */
    static InputStream trickle(byte[] bytes) {
        return new ByteArrayInputStream(bytes) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Caps every read at one byte, so the two-byte é and the three-byte € reach the
                // decoder spread over several reads.
                return super.read(b, off, Math.min(len, 1));
            }
        };
    }

    @Test
    public void decodesSplitCharactersAndReplacesMalformedBytes() throws IOException {
        byte[] text = "h\u00e9 \u20ac".getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[text.length + 1];
        System.arraycopy(text, 0, bytes, 0, text.length);
        // 0xff can never begin a UTF-8 sequence, so it must decode to the replacement character at
        // the end of the output.
        bytes[text.length] = (byte) 0xff;
        InputStreamDecodingReader reader = new InputStreamDecodingReader(trickle(bytes), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] buf = new char[16];
        int n;
        // Writing at offset 3 with length 10 checks that the reader honours the offset; the loop
        // ends only when read returns -1.
        while ((n = reader.read(buf, 3, 10)) != -1) {
            out.append(buf, 3, n);
        }
        assertEquals("h\u00e9 \u20ac\ufffd", out.toString());
        reader.close();
        // A second close must not throw, but a read after close must fail with
        // NullPointerException.
        reader.close();
        try {
            reader.read(buf, 0, 1);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test(expected = IOException.class)
    public void streamReturningZeroBytesIsAnError() throws IOException {
        InputStream stalled = new InputStream() {
            @Override
            public int read() {
                return 0;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                // Returning 0 instead of -1 never makes progress, and the reader must report this
                // as an IOException rather than loop.
                return 0;
            }
        };
        new InputStreamDecodingReader(stalled, StandardCharsets.UTF_8).read(new char[4], 0, 4);
    }
}
