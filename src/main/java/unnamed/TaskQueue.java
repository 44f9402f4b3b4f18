/*
 * Runs the work that daemon events cause, one task at a time in the order enqueued, on the
 * account service's executor, away from the daemon's callback threads. A task is a
 * ValueSupplier (run by getItem), a Callable or a Runnable; a failing task is logged and the
 * queue goes on.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public static final String TAG = "TaskQueue";
    public final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void enqueue(String accountId, String conversationId, Object task) {
        executor.execute(() -> {
            try {
                if (task instanceof ValueSupplier) {
                    ((ValueSupplier) task).getItem();
                } else if (task instanceof Callable) {
                    ((Callable<?>) task).call();
                } else {
                    ((Runnable) task).run();
                }
            } catch (Exception e) {
                Log.w(TAG, "task for " + accountId + "/" + conversationId + " failed", e);
            }
        });
    }
}
