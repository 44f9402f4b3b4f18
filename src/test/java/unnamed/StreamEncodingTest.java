/*
 * Covers two stream wrappers. ChunkedOutputStream frames each non-empty write as an HTTP/1.1 chunk
 * (hex size, CRLF, bytes, CRLF) and writes the zero-length closing chunk on finishChunks.
 * LengthCheckingInputStream throws an IOException when its source ends before the declared length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StreamEncodingTest {

    @Test
    public void writesEachWriteAsOneChunkThenTheEnd() throws IOException {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        ChunkedOutputStream chunked = new ChunkedOutputStream(sink);

        chunked.write("hello".getBytes(StandardCharsets.US_ASCII));
        // An empty write is expected to produce no chunk, since a zero-length chunk would mark the
        // end of the body.
        chunked.write(new byte[0]);
        chunked.write('!');
        // Only the first 26 bytes are written, and the size is written in hex, so 26 appears as
        // "1a".
        chunked.write("abcdefghijklmnopqrstuvwxyz-".getBytes(StandardCharsets.US_ASCII), 0, 26);
        chunked.finishChunks();

        assertEquals("5\r\nhello\r\n1\r\n!\r\n1a\r\nabcdefghijklmnopqrstuvwxyz\r\n0\r\n\r\n",
                sink.toString(StandardCharsets.US_ASCII.name()));
    }

    @Test
    public void shortStreamFailsWhereTheFullOneEnds() throws IOException {
        LengthCheckingInputStream full = new LengthCheckingInputStream(new ByteArrayInputStream(new byte[4]), 4);
        byte[] buffer = new byte[8];
        // The full stream returns all 4 bytes, then -1 once the declared length has been read.
        assertEquals(4, full.read(buffer));
        assertEquals(-1, full.read(buffer));

        LengthCheckingInputStream shortOne = new LengthCheckingInputStream(new ByteArrayInputStream(new byte[] {7, 8}), 3);
        assertEquals(7, shortOne.read());
        assertEquals(8, shortOne.read());
        // The third read reaches end of input after 2 of the 3 expected bytes, so it throws
        // instead of returning -1, and the message carries both counts.
        IOException thrown = assertThrows(IOException.class, shortOne::read);
        assertEquals("Failed to read all expected data, expected: 3, but read: 2", thrown.getMessage());
    }
}
