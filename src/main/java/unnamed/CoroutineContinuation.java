/*
 * Saves the value a suspended emit call resumed with, sets the sign bit of label, and calls emit
 * again with itself, so that call can continue from the stored label.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationImpl3 {
    public Object L$0;
    public CollectorState spillLocal;
    public Object result;
    public int label;
    public final SuspendFunction this$0;

    public CoroutineContinuation(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
