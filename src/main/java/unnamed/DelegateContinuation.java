/*
 * Continuation holding a SuspendingOperation's state across suspension: started, owner, pending,
 * state and label keep its locals and resume point between calls to execute.
 */
package unnamed;

import java.util.List;

public final class DelegateContinuation extends ContinuationImpl3 {
    public boolean started;
    public SuspendingOperation owner;
    public List pending;
    public OperationState state;
    public Object result;
    public int label;
    public final SuspendingOperation delegate;

    public DelegateContinuation(SuspendingOperation delegate, ContinuationImpl3 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entry; the OR keeps the resume point in label's lower
        // bits.
        this.result = result;
        // Set the sign bit of the label
        label = label | Integer.MIN_VALUE;

        SuspendingOperation parentDelegate = this.delegate;

        // Re-enter the operation with this continuation
        return parentDelegate.execute(null, 0, null, this);
    }
}
