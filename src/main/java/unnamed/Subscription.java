/*
 * Abstract base that adds nothing beyond the Cancellable contract.
 */
package unnamed;

public abstract class Subscription implements Cancellable {
}
