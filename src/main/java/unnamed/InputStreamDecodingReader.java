/*
 * Adapts a byte InputStream into a Reader by decoding with a CharsetDecoder that replaces bad
 * input. Each read decodes whatever bytes are buffered in a pooled array. When the decoder runs
 * short of bytes, read refills the array through compact, read and flip. It stops on a full
 * output, a stalled stream or end of input. close hands the array back to the pool, after which
 * read rejects further calls.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * A subclass of Reader which wraps an InputStream. This reader uses a java.nio.charset.CharsetDecoder underneath.
 */
public final class InputStreamDecodingReader extends Reader
{
    public final InputStream input;

    public final CharsetDecoder decoder;

    /**
     * Unread bytes sit between position and limit, and the buffer is kept in read mode between
     * calls; null marks a closed reader.
     */
    public ByteBuffer byteBuffer;

    /**
     * Creates a new reader which will use the char set to decode the byte stream.
     * Malformed and unmappable input is replaced.
     *
     * @param s The source to wrap as a byte source
     * @param c The character set to use to decode the bytes
     */
    public InputStreamDecodingReader(final InputStream s, final Charset c)
    {
        super();
        input = s;
        decoder = c.newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        // Wrapping gives position 0 and limit equal to the array length; the following flip sets
        // limit to 0, so the first read sees no bytes and refills.
        byteBuffer = ByteBuffer.wrap((byte[]) BufferPools.BYTES.acquire());
        ((Buffer) byteBuffer).flip();
    }

    /**
     * Closes the stream and gives the byte buffer back to the pool.
     *
     * @throws IOException If the close failed
     */
    @Override
    public final void close() throws IOException
    {
        // A second close returns early, so the array goes back to the pool only once.
        if (byteBuffer == null)
            return ;
        BufferPools.BYTES.release(byteBuffer.array());
        byteBuffer = null;
        input.close();
    }

    /**
     * Reads characters into a portion of an array.
     *
     * @param buf A buffer to hold the characters read
     * @param offset The location to start reading into
     * @param length The maximum number of characters to read
     * @return the number of characters read or -1 if no more readable
     * @throws IOException If an I/O error occurs
     */
    @Override
    public final int read(final char[] buf, final int offset, final int length) throws IOException
    {
        Preconditions2.requireNonNull(byteBuffer);

        CharBuffer charBuffer = CharBuffer.wrap(buf, offset, length);
        // Slicing rebases the view so position counts only chars written in this call: offset 5
        // and length 10 wrap as position 5 and limit 15, and the slice has 0 and 10.
        if (charBuffer.position() != 0)
            charBuffer = charBuffer.slice();
        boolean eof = false;
        for (;; ) {
            final CoderResult cr = decoder.decode(byteBuffer, charBuffer, eof);
            if (cr.isUnderflow()) {
                if (eof)
                    break;
                if (!charBuffer.hasRemaining())
                    break;
                // Once some chars are decoded, do not block for more when available reports none.
                if ((charBuffer.position() > 0) && (input.available() <= 0))
                    break;
                // Read more bytes
                byteBuffer.compact();
                int n;
                try {
                    // compact moved leftover bytes to the front in write mode; new bytes go after
                    // them, and the finally flip restores read mode even if read throws.
                    int pos = byteBuffer.position();
                    int rem = byteBuffer.limit() - pos;
                    n = input.read(byteBuffer.array(), byteBuffer.arrayOffset() + pos, rem);
                    // A zero-byte read would spin this loop forever, so it is treated as an error.
                    if (n == 0)
                        throw new IOException("Underlying input stream returned zero bytes");
                    if (n > 0)
                        ((Buffer) byteBuffer).position(pos + n);
                }
                finally {
                    ((Buffer) byteBuffer).flip();
                }
                if (n < 0) {
                    // Loop once more with eof set so the decoder flushes any trailing partial
                    // sequence; stop now only if nothing was decoded and no bytes remain.
                    eof = true;
                    if ((charBuffer.position() == 0) && (!byteBuffer.hasRemaining()))
                        break;
                }
            } else if (cr.isOverflow()) {
                break;
            } else {
                cr.throwException();
            }
        }
        if (eof) {
            // Reset the decoder after the end of input
            decoder.reset();
        }
        // A zero-length request returns 0 on its first underflow; -1 comes only at end of input
        // with no chars produced.
        if (charBuffer.position() == 0) {
            if (eof)
                return -1;
            return 0;
        }
        return charBuffer.position();
    }
}
