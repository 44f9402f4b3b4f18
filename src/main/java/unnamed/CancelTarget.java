/*
 * Something that can be cancelled.
 */
package unnamed;

public interface CancelTarget {
    void cancel();
}
