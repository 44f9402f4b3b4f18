/*
 * A continuation's resumption packed as a task a dispatcher can run: run takes the stored state and
 * resumes the continuation with it, a CompletedExceptionally state as a failure. A failure that
 * escapes the resume goes to handleException.
 */
package unnamed;

public abstract class DispatchedTask implements Runnable {
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract Object takeState();

    public abstract Continuation getTaskSelf();

    /** A failure of the machinery itself, not of the coroutine: it is rethrown wrapped. */
    public void handleException(Throwable exception) {
        throw new IllegalStateException("Fatal exception in coroutines machinery for " + this, exception);
    }

    @Override
    public final void run() {
        Continuation self = getTaskSelf();
        Object state = takeState();
        Continuation target = self instanceof DispatchedContinuation ? ((DispatchedContinuation) self).continuation : self;
        try {
            target.resumeWith(ResultUtils.recoverResult(state));
        } catch (Throwable failure) {
            handleException(failure);
        }
    }
}
