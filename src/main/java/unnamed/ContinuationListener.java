/*
 * Runs a continuation on an executor when a task finishes and settles the target task with what
 * it returns: a returned ResultTask is followed to its own outcome, a thrown exception fails it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationListener {
    public final Executor executor;
    public final TaskCompleteListener continuation;
    public final ResultTask target;

    public ContinuationListener(Executor executor, TaskCompleteListener continuation, ResultTask target) {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    public void onComplete(ResultTask task) {
        executor.execute(() -> {
            Object next;
            try {
                next = continuation.then(task);
            } catch (Exception e) {
                target.trySetException(e);
                return;
            }
            if (next instanceof ResultTask) {
                ResultTask inner = (ResultTask) next;
                inner.listeners.add(new ContinuationListener(InlineExecutor.INSTANCE, t -> {
                    if (t.isSuccessful()) {
                        target.trySetResult(t.getResult());
                    } else {
                        target.trySetException(t.getException());
                    }
                    return null;
                }, new ResultTask()));
                inner.flushListeners();
            } else {
                target.trySetResult(next);
            }
        });
    }
}
