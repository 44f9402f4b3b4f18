/*
 * A collector placed in front of another. Kind 1 passes values on to a project Collector; kind 2
 * passes them on while condition holds and then aborts the flow with a FlowAbortException it owns;
 * kind 4 lets handler turn each value into emissions; kind 5 maps each value through binding.
 */
package unnamed;

public final class CollectorWrapper implements Collector, ValueCollector {
    public final int kind;
    public final Collector target;
    public final ValueCollector downstream;
    public final CollectCondition condition;
    public final EmitHandler handler;
    public final BindingHolder binding;

    public CollectorWrapper(Collector target, int kind) {
        this(kind, target, null, null, null, null);
    }

    public CollectorWrapper(CollectCondition condition, ValueCollector downstream, int kind) {
        this(kind, null, downstream, condition, null, null);
    }

    public CollectorWrapper(ValueCollector downstream, EmitHandler handler, int kind) {
        this(kind, null, downstream, null, handler, null);
    }

    public CollectorWrapper(ValueCollector downstream, BindingHolder binding, int kind) {
        this(kind, null, downstream, null, null, binding);
    }

    private CollectorWrapper(int kind, Collector target, ValueCollector downstream, CollectCondition condition, EmitHandler handler, BindingHolder binding) {
        this.kind = kind;
        this.target = target;
        this.downstream = downstream;
        this.condition = condition;
        this.handler = handler;
        this.binding = binding;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return target.emit(value, continuation);
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        switch (kind) {
            case 2:
                if (!condition.test(value)) {
                    throw new FlowAbortException(this);
                }
                return downstream.emit(value, continuation);
            case 4:
                return handler.handle(downstream, value, continuation);
            default:
                return downstream.emit(binding.bind(value), continuation);
        }
    }
}
