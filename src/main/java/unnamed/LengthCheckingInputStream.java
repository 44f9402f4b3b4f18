/*
 * Wraps a stream and counts the bytes read. Reaching end of stream before the expected length then
 * throws an IOException instead of just returning -1.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {

  public final long expectedLength;

  public int bytesRead;

  public LengthCheckingInputStream(InputStream data, long incomingDataLength) {
    super(data);
    expectedLength = incomingDataLength;
  }

  @Override
  public final synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream says is ready.
    // The long difference is narrowed to int.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public final int read(byte[] b) throws IOException {
    // Routed through the three-argument read so the bytes are counted once, there.
    return read(b, 0, b.length);
  }

  @Override
  public final synchronized int read() throws IOException {
    int read = super.read();
    // A single-byte read counts as 1, or as -1 at end of stream.
    countBytes(read >= 0 ? 1 : -1);
    return read;
  }

  @Override
  public final synchronized int read(byte[] b, int off, int len) throws IOException {
    int read = super.read(b, off, len);
    countBytes(read);
    return read;
  }

  public final void countBytes(int n) throws IOException {
    // At end of stream with bytes still missing, this throws. For example, expected 100 with 90
    // read fails, while all 100 read lets -1 pass through.
    if (n < 0) {

      long extraBytes = expectedLength - bytesRead;

      if (extraBytes > 0) {
        throw new IOException(
                "Failed to read all expected data, expected: " + expectedLength + ", but read: "
                        + bytesRead);
      }
    } else {
      bytesRead += n;
    }
  }
}
