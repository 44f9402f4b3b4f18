/*
 * An UpstreamSubscription that is also its queue: a subscriber that asks requestFusion may poll
 * it directly (mode 1 synchronous, 2 asynchronous, 0 refused).
 */
package unnamed;

public interface QueueSubscription extends UpstreamSubscription, IntMapper {
}
