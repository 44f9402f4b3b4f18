/*
 * The scope coroutine of a suspending block: it runs in context and, when the block completes,
 * resumes uCont, the caller's continuation, with the block's outcome.
 */
package unnamed;

public final class SuspendCallback implements Subscriber2, Continuation {
    public final Continuation uCont;
    public final Combinator context;

    public SuspendCallback(Continuation uCont, Combinator context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public Combinator getContext() {
        return context;
    }

    /** With no children to wait for, the block's outcome is the final state. */
    @Override
    public Object handleResult(Object outcome) {
        return outcome;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result instanceof CompletedExceptionally ? ResultUtils.failure(((CompletedExceptionally) result).exception) : result);
    }
}
