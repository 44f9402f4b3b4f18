/*
 * Encodes everything written through it as HTTP/1.1 chunked transfer encoding on the wrapped
 * stream, one chunk per write call. The single-byte and whole-array writes both go through the
 * three-argument write. finishChunks must be called once, after the last data write.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedOutputStream extends FilterOutputStream {
   public ChunkedOutputStream(OutputStream stream) {
      super(stream);
   }

   public final void write(byte[] data) throws IOException {
      this.write(data, 0, data.length);
   }

   public final void write(int value) throws IOException {
      this.write(new byte[]{(byte)value}, 0, 1);
   }

   // Writes the terminating zero-length chunk.
   public final void finishChunks() {
      try {
         this.out.write("0\r\n\r\n".getBytes());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Empty writes are skipped because a zero-size chunk marks the end of the body. For example, 26
    * bytes produce the header "1a" and CRLF, then the bytes, then CRLF.
    */
   public final void write(byte[] data, int offset, int length) throws IOException {
      if (length != 0) {
         this.out.write(String.format("%x\r\n", length).getBytes());
         this.out.write(data, offset, length);
         this.out.write("\r\n".getBytes());
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
