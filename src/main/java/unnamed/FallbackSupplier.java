/*
 * Returns the fixed fallback until source is assigned; after that, every getValue call maps the
 * source's current value through mapper instead of caching a result.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class FallbackSupplier extends MediatorLiveData implements Consumer2 {
    public final Object fallback;
    public MainThreadLiveData source;
    public final Function mapper;

    public FallbackSupplier(Object obj, Function function) {
        this.fallback = obj;
        this.mapper = function;
    }

    /**
     * A fallback for a failed load, given the error (apply): kind 0 gives an empty list, so a
     * failed list load counts as nothing stored.
     */
    public FallbackSupplier(byte kind) {
        this(java.util.Collections.emptyList(), null);
    }

    @Override
    public Object apply(Object error) {
        return this.fallback;
    }

    @Override
    public final Object getValue() {
        LiveData liveValue = this.source;
        if (liveValue == null) {
            return this.fallback;
        }
        return this.mapper.apply(liveValue.getValue());
    }
}
