/*
 * A source that several subscribers join; h takes one of them off it.
 */
package unnamed;

public interface SharedSource {
    void h(DisposableSubscription2 subscription);
}
