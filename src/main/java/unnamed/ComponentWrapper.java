/*
 * A flow that passes on its upstream's values except those equal to the value just before
 * (distinct until changed). The first value always passes.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ComponentWrapper implements AccountDataFlow {
    private static final Object NONE = new Object();

    public final AccountDataFlow upstream;

    public ComponentWrapper(AccountDataFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object invokeSuspend(ValueCollector collector, Continuation<? super Unit> continuation) {
        return upstream.invokeSuspend(new ValueCollector() {
            private Object previous = NONE;

            @Override
            public Object emit(Object value, Continuation<? super Unit> c) {
                if (previous != NONE && Objects.equals(previous, value)) {
                    return Unit.INSTANCE;
                }
                previous = value;
                return collector.emit(value, c);
            }
        }, continuation);
    }
}
