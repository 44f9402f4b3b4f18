/*
 * Reader contract for unsigned bytes, byte arrays, shorts, and skipping ahead.
 */
package unnamed;

public interface DataReader {
   int readUnsignedByte() throws DataReaderException;

   int read2(byte[] buffer, int length) throws DataReaderException;

   short readShort() throws DataReaderException;

   long skip(long count);
}
