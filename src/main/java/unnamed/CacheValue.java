/*
 * A source of exactly one value or an error: a y04 that is subscribed under the name subscribe
 * and does its work in subscribeActual.
 */
package unnamed;

public abstract class CacheValue extends y04 {
    public final void subscribe(g14 observer) {
        j(observer);
    }

    @Override
    public final void k(g14 observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(g14 observer);
}
