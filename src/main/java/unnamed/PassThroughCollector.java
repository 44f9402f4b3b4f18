/*
 * A collector placed in front of another: kind 0 passes every value on to downstream unchanged.
 */
package unnamed;

public final class PassThroughCollector implements ValueCollector {
    public final ValueCollector downstream;
    public final byte kind;

    public PassThroughCollector(ValueCollector downstream, byte kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return downstream.emit(value, continuation);
    }
}
