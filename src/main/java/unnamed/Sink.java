/*
 * A QueueSimple under the name some callers give it: offer adds at the tail, poll takes from the
 * head (null when empty).
 */
package unnamed;

public interface Sink extends QueueSimple {
}
