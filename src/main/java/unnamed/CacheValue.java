/*
 * A source of exactly one value or an error: a y04 that is subscribed under the name subscribe
 * and does its work in subscribeActual. of gives a fixed value, and transform maps the value.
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

    /** A source giving value at once. */
    public static CacheValue of(Object value) {
        return new CacheValue() {
            @Override
            public void subscribeActual(g14 observer) {
                observer.c(EmptyDisposable.INSTANCE);
                observer.onSuccess(value);
            }
        };
    }

    /** This source's value turned by mapper; a null result ends with an error. */
    public final CacheValue transform(hs1 mapper) {
        CacheValue source = this;
        return new CacheValue() {
            @Override
            public void subscribeActual(g14 observer) {
                source.subscribe(new ImageSavedCallback(observer, (Mapper) mapper::apply_2, (byte) 23));
            }
        };
    }
}
