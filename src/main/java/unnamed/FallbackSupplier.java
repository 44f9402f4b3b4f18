/*
 * Returns the fixed fallback until source is assigned; after that, every getValue call maps the
 * source's current value through mapper instead of caching a result.
 */
package unnamed;

public final class FallbackSupplier extends SupplierBase {
    public final Object fallback;
    public MainThreadLiveData source;
    public final ThrowingCallbacks mapper;

    public FallbackSupplier(Object obj, ThrowingCallbacks function) {
        this.fallback = obj;
        this.mapper = function;
    }

    @Override
    public final Object getValue() {
        LiveValue liveValue = this.source;
        if (liveValue == null) {
            return this.fallback;
        }
        return this.mapper.transform(liveValue.getValue());
    }
}
