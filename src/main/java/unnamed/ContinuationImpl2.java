/*
 * Resumption holder for DistinctUntilChangedCollector.collect. It stores the resumed result, sets
 * the sign bit of label, and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final DistinctUntilChangedCollector this$0;

    public ContinuationImpl2(DistinctUntilChangedCollector distinctUntilChangedCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = distinctUntilChangedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
