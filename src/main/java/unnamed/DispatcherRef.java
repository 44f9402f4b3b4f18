/*
 * A mutable state flow: it holds one current value, which collectors see, and changes it by
 * compare-and-set (values compared with equals) or by dispatch, which emits a new value. It is
 * kotlinx's MutableStateFlow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DispatcherRef implements FilterContext {
    public final MutableStateFlow flow;

    public DispatcherRef(Object initialValue) {
        this.flow = StateFlowKt.MutableStateFlow(initialValue);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public Object get() {
        return flow.getValue();
    }

    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    /** Emits value as the new state; setting a state never suspends. */
    public Object dispatch(Object value, Continuation continuation) {
        flow.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
