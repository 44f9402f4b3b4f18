/*
 * A resource that is released by close.
 */
package unnamed;

public interface ClosableHandle extends AutoCloseable {
    @Override
    void close();
}
