/*
 * A camera image that must be closed to hand its buffer back to the reader it came from.
 */
package unnamed;

public interface Closeable2 extends AutoCloseable {
    @Override
    void close();
}
