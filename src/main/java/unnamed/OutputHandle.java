/*
 * An output a producer holds while it writes to it; release lets it go.
 */
package unnamed;

public interface OutputHandle {
    void release();
}
