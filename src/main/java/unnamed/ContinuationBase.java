/*
 * Base of the continuations the compiler writes for suspending code. state is the completion that
 * waits for this continuation's result. resumeWith runs invokeSuspend; when it returns
 * COROUTINE_SUSPENDED the computation waits for a later resume, otherwise its value (or the
 * exception it threw, as a failure) goes on to the completion, and a completion of this same kind
 * is run in the same loop rather than nested.
 */
package unnamed;

public abstract class ContinuationBase implements Continuation, StackFrame {
    public final Continuation state;

    public ContinuationBase(Continuation completion) {
        this.state = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** Makes a fresh instance of a suspending lambda that reports to completion. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationBase current = this;
        Object param = result;
        while (true) {
            Continuation completion = current.state;
            if (completion == null) {
                throw new IllegalStateException("Trying to resume a continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultUtils.failure(e);
            }
            if (completion instanceof ContinuationBase) {
                current = (ContinuationBase) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public StackFrame getCallerFrame() {
        return state instanceof StackFrame ? (StackFrame) state : null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
