/*
 * The hub a worker publishes events to.
 */
package unnamed;

public interface EventHub {
}
