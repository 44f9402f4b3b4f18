/*
 * Adapts a SeekableInputStream to MediaDataSource for random-access reads. It seeks only when the
 * requested offset differs from the offset it tracks.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
  public final SeekableInputStream stream;
  /**
   * Offset where the next sequential read starts. It is set to -1 after end of stream or an I/O
   * error, which forces a seek on the next request.
   */
  public long position;

  @Override
  public final void close() {}

  @Override
  public final long getSize() {
    // -1 tells the media framework that the size is unknown.
    return -1L;
  }

  @Override
  public final int readAt(long position, byte[] buffer, int offset, int size) {
    InputStream is = this.stream.dataIn;
    long l = size;
    if (l == 0L) {
      return 0;
    }
    l = -1L;
    try {
      if (position >= 0L) {
        if (this.position != position) {
          // A position beyond the data still available cannot be reached
          if (0L <= this.position && position >= this.position + is.available()) return -1;

          this.stream.seek(position);
          this.position = position;
        }

        // Reads at most available() bytes, so a request for 4096 bytes with 100 available returns
        // at most 100.
        int r = this.stream.read(buffer, offset, (long) size > is.available() ? is.available() : size);
        if (r < 0) {
          this.position = l;
          return -1;
        }

        this.position += r;
        return r;
      }

      return -1;
    } catch (IOException e) {
      this.position = l;
		}
		return -1;
  }

  public StreamMediaDataSource(SeekableInputStream stream_) {
    super();
    this.stream = stream_;
  }
}
