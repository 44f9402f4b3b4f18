/*
 * Runs work on dispatcher with at most parallelism tasks at a time: each task is queued, and a
 * worker is handed to dispatcher only while fewer than parallelism workers are running. A worker
 * keeps taking queued tasks until the queue is empty.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class LimitedDispatcher extends Dispatcher {
    public final Dispatcher dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger runningWorkers = new AtomicInteger();

    public LimitedDispatcher(Dispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        queue.add(runnable);
        while (true) {
            int running = runningWorkers.get();
            if (running >= parallelism) {
                return;
            }
            if (runningWorkers.compareAndSet(running, running + 1)) {
                break;
            }
        }
        dispatcher.dispatch(coroutineContext, () -> {
            while (true) {
                Runnable task;
                while ((task = queue.poll()) != null) {
                    task.run();
                }
                runningWorkers.decrementAndGet();
                // A task queued after the last poll but before the decrement would find every
                // worker still counted, so the queue is checked once more.
                if (queue.isEmpty()) {
                    return;
                }
                int running = runningWorkers.get();
                if (running >= parallelism || !runningWorkers.compareAndSet(running, running + 1)) {
                    return;
                }
            }
        });
    }

    @Override
    public String toString() {
        return dispatcher + ".limitedParallelism(" + parallelism + ")";
    }
}
