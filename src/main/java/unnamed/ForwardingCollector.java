/*
 * Forwards a value only when its key, given by mapper, differs from the key of the last value
 * forwarded; state keeps that key between emissions.
 */
package unnamed;

import java.util.Objects;

public final class ForwardingCollector implements ValueCollector {
    public final ValueRef state;
    public final ValueCollector downstream;
    public final ValueMapper mapper;
    public final int kind;

    public ForwardingCollector(ValueRef state, ValueCollector downstream, ValueMapper mapper, int kind) {
        this.state = state;
        this.downstream = downstream;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object key;
        try {
            key = mapper.apply(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (state.value != ValueRef.UNSET && Objects.equals(state.value, key)) {
            return kotlin.Unit.INSTANCE;
        }
        state.value = key;
        return downstream.emit(value, continuation);
    }
}
