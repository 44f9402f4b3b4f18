/*
 * Data source that can be read again from its start: rewind moves back to the start and returns
 * the data, release frees what it holds.
 */
package unnamed;

public interface ViewHolderListener {
    Object rewind();

    void release();
}
