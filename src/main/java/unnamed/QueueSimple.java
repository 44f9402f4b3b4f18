/*
 * A queue of non-null values: offer adds at the tail (false when full), poll takes from the head
 * (null when empty).
 */
package unnamed;

public interface QueueSimple {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
