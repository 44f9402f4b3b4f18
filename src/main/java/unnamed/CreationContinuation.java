/*
 * Resumption state of DispatchAdapter.startCreating: a resume stores the result, sets the sign bit
 * of label to mark the call as resumed, and re-enters startCreating.
 */
package unnamed;

public final class CreationContinuation extends ContinuationImpl3 {
    public final DispatchAdapter owner;
    public Object result;
    public int label;

    public CreationContinuation(DispatchAdapter owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.startCreating(this);
    }
}
