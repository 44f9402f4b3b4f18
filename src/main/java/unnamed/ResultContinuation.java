/*
 * Suspended-call continuation that stores the resumed result, sets the sign bit of resultFlags and
 * re-enters owner.call with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl3 {
    public Object result;
    public int resultFlags;
    public final SuspendCaller owner;

    public ResultContinuation(SuspendCaller suspendCaller, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = suspendCaller;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.call(this);
    }
}
