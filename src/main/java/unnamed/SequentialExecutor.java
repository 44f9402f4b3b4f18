/*
 * Runs the tasks given to it one at a time, in order, on the executor it wraps: execute queues the
 * task and, when no worker is draining the queue (state 1), hands a TaskRunnable3 kind 4 worker to
 * the wrapped executor. queue is the lock for state and runCount.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SequentialExecutor implements CallbackExecutor {
    public final Executor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** 1 while idle, 4 while a worker drains the queue. */
    public int state = 1;
    /** How many times a worker started draining. */
    public long runCount;
    public final TaskRunnable3 worker = new TaskRunnable3(this, (byte) 4);

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        java.util.Objects.requireNonNull(task);
        synchronized (queue) {
            queue.add(task);
            if (state == 4) {
                return;
            }
        }
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error error) {
            synchronized (queue) {
                queue.remove(task);
            }
            throw error;
        }
    }
}
