/*
 * A coroutine as a continuation: it runs in context, and the one resumeWith it gets completes it.
 * state then holds the value, or a CompletedExceptionally for a failure, and onSuccess or
 * onFailure is told. A coroutine made not active waits for start, which runs execute once.
 */
package unnamed;

public abstract class ConversationLoader implements Continuation {
    public final Combinator context;
    public boolean active;
    public boolean completed;
    public Object state;

    public ConversationLoader(Combinator parentContext, boolean active) {
        this.context = parentContext;
        this.active = active;
    }

    @Override
    public Combinator getContext() {
        return context;
    }

    public final void start() {
        if (!active) {
            active = true;
            execute();
        }
    }

    /** Runs when a coroutine that was not active is started. */
    public void execute() {
    }

    public boolean isAttached() {
        return false;
    }

    @Override
    public final void resumeWith(Object result) {
        if (completed) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
        Throwable exception = FailureChecks.exceptionOrNull(result);
        Object finalState = exception == null ? result : new CompletedExceptionally(exception, false);
        state = finalState;
        completed = true;
        Continuation awaiting = waiter;
        waiter = null;
        if (awaiting != null) {
            awaiting.resumeWith(exception == null ? result : ResultUtils.failure(exception));
        }
        if (exception == null) {
            onSuccess(finalState);
        } else {
            onFailure(finalState);
        }
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Object throwable) {
    }

    /** The continuation waiting in await, resumed with the outcome on completion. */
    private Continuation waiter;

    /**
     * The value this coroutine completed with, or COROUTINE_SUSPENDED until it completes; then
     * continuation is resumed with the value, or with the failure. A failed coroutine throws.
     */
    public final Object await(Continuation continuation) {
        if (!completed) {
            waiter = continuation;
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (state instanceof CompletedExceptionally) {
            ResultUtils.throwOnFailure(ResultUtils.failure(((CompletedExceptionally) state).exception));
        }
        return state;
    }
}
