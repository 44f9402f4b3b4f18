/*
 * The subscriber an operator delivers to.
 */
package unnamed;

public interface DownstreamSubscriber extends FuseableSubscriber {
}
