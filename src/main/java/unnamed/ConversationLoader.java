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
}
