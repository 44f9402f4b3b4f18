/*
 * The link from a subscriber to its source: request asks for n more items, cancel stops the
 * source.
 */
package unnamed;

public interface UpstreamSubscription {
    void request(long n);

    void cancel();
}
