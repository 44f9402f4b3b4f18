/*
 * DataInput over a wrapped stream that decodes multi-byte numbers in a selectable byte order and
 * counts the bytes consumed in position. Integer, long and short reads assemble single bytes by
 * hand so the order can be honoured, and float and double reuse them. Other reads delegate to
 * DataInputStream. Mark, reset and skipBytes are refused, so skipFully is the only way to move
 * forward without reading.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInputStream extends InputStream implements DataInput {

    /**
     * Mutable, so the order can be changed between reads; it affects only the hand-assembled
     * reads.
     */
    public ByteOrder byteOrder;
    public final DataInputStream dataIn;
    /**
     * Total byte count when known from a byte array or an inner instance of this class, otherwise
     * -1.
     */
    public int length;
    /**
     * Raised before each delegated read, so after an EOF it already includes the bytes that were
     * asked for.
     */
    public int position;
    public byte[] skipBuffer;

    public OrderedDataInputStream(InputStream stream) {
        this(stream, ByteOrder.BIG_ENDIAN);
    }

    public OrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);

        // Set after delegating, because the shared constructor only knows the length when the
        // stream is this class.
        this.length = bytes.length;
    }

    public OrderedDataInputStream(InputStream in, ByteOrder byteOrder) {
        this.dataIn = new DataInputStream(in);
        // The wrapped stream is marked once at its start, while mark and reset on this class are
        // refused.
        this.dataIn.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
        int streamLength = -1;
        if (in instanceof OrderedDataInputStream) {
            streamLength = ((OrderedDataInputStream) in).length;
        }
        this.length = streamLength;
    }

    @Override
    public final int available() throws IOException {
        return this.dataIn.available();
    }

    @Override
    public final void mark(int i) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.dataIn.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.dataIn.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.dataIn.read();
        if (-1 != read) {
            return (byte) read;
        }
        // read returns -1 at end of stream, which becomes an EOFException instead of a byte value
        // of -1.
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        // readChar, readBoolean, readUnsignedByte and readUTF delegate to DataInputStream, which
        // reads big-endian whatever byteOrder holds.
        this.position += 2;
        return this.dataIn.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        this.dataIn.readFully(buffer);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        DataInputStream dataInputStream = this.dataIn;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        int read3 = dataInputStream.read();
        int read4 = dataInputStream.read();
        // Each read is 0–255 or -1 at end of stream, so the OR is negative exactly when any byte
        // hit EOF.
        if ((read | read2 | read3 | read4) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
            // Little-endian puts the first byte lowest. For example, bytes 01 02 03 04 give
            // 0x04030201 here and 0x01020304 in big-endian order.
            if (byteOrder == byteOrder2) {
                return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
            }
            if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
            }
            // ByteOrder has only two constants, so this is reached only when byteOrder is null.
            InteractionRowMapper.throwIOExceptionWithMessage(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final String readLine() {
        // No bytes are read and position is unchanged; callers get null.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        DataInputStream dataInputStream = this.dataIn;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        int read3 = dataInputStream.read();
        int read4 = dataInputStream.read();
        int read5 = dataInputStream.read();
        int read6 = dataInputStream.read();
        int read7 = dataInputStream.read();
        int read8 = dataInputStream.read();
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
            if (byteOrder == byteOrder2) {
                return (((long) read8) << 56) + (((long) read7) << 48) + (((long) read6) << 40) + (((long) read5) << 32) + (((long) read4) << 24) + (((long) read3) << 16) + (((long) read2) << 8) + ((long) read);
            }
            if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (((long) read) << 56) + (((long) read2) << 48) + (((long) read3) << 40) + (((long) read4) << 32) + (((long) read5) << 24) + (((long) read6) << 16) + (((long) read7) << 8) + ((long) read8);
            }
            InteractionRowMapper.throwIOExceptionWithMessage(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        DataInputStream dataInputStream = this.dataIn;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        if ((read | read2) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
            if (byteOrder == byteOrder2) {
                // The sum is cast to short, so 0xFF 0xFF in either order gives -1.
                // readUnsignedShort returns 65535 for the same bytes.
                return (short) ((read2 << 8) + read);
            }
            if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (short) ((read << 8) + read2);
            }
            InteractionRowMapper.throwIOExceptionWithMessage(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.dataIn.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.dataIn.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        DataInputStream dataInputStream = this.dataIn;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        if ((read | read2) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
            if (byteOrder == byteOrder2) {
                return (read2 << 8) + read;
            }
            if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (read << 8) + read2;
            }
            InteractionRowMapper.throwIOExceptionWithMessage(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int i) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    /**
     * Loops until exactly i bytes are consumed and fails with EOFException otherwise. A count of
     * zero or less does nothing.
     */
    public final void skipFully(int i) throws IOException {
        int skipped = 0;
        while (skipped < i) {
            int remaining = i - skipped;
            DataInputStream dataInputStream = this.dataIn;
            int skip = (int) dataInputStream.skip((long) remaining);
            // skip may return 0 without being at end of stream. Reading into a scratch buffer of
            // at most 8192 bytes then both makes progress and detects EOF.
            if (skip <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                // For example, skipping 10000 bytes on a stream whose skip returns 0 reads 8192
                // bytes, then 1808.
                skip = dataInputStream.read(this.skipBuffer, 0, Math.min(8192, remaining));
                if (skip == -1) {
                    throw new EOFException("Reached EOF while skipping ".concat(String.valueOf(i)).concat(" bytes."));
                }
            }
            skipped += skip;
        }
        // position changes only after the whole skip succeeds, so a failed skip leaves it
        // unchanged.
        this.position += skipped;
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int count) throws IOException {
        this.position += count;
        this.dataIn.readFully(buffer, offset, count);
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int read = this.dataIn.read(buffer, offset, count);
        // position is advanced by whatever the delegate returns, including -1 at end of stream.
        this.position += read;
        return read;
    }
}
