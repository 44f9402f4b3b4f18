/*
 * A QueueSimple whose poll never throws.
 */
package unnamed;

public interface PlainQueue extends QueueSimple {
}
