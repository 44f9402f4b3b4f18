/*
 * Saves a suspending call's state between resumptions and restarts the delegate's execute with
 * itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl3 {
    public SuspendingTask savedOwner;
    public Object savedFirst;
    public Object savedSecond;
    public TaskState savedState;
    public Object pendingValue;
    public int label;
    public final SuspendingTask delegate;

    public ResumeContinuation(SuspendingTask delegate, ContinuationImpl3 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // Setting the top bit leaves the low bits of label unchanged; execute receives this object
        // and can read both.
        this.label |= Integer.MIN_VALUE;
        return delegate.execute(null, this);
    }
}
