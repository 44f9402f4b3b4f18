/*
 * A Scheduler2 over a fixed pool of daemon threads. Each worker it creates is bound to one of
 * them, in turn, so the tasks of one worker run one after another; disposing a worker cancels its
 * own tasks and leaves the thread to the others.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadScheduler extends Scheduler2 {
    public final ThreadWorker[] threads;
    public final AtomicInteger next = new AtomicInteger();

    public ThreadScheduler(String name, int size) {
        threads = new ThreadWorker[size];
        for (int i = 0; i < size; i++) {
            String threadName = name + "-" + (i + 1);
            threads[i] = new ThreadWorker(Executors.newSingleThreadScheduledExecutor(run -> {
                Thread thread = new Thread(run, threadName);
                thread.setDaemon(true);
                return thread;
            }));
        }
    }

    /** The executor of one of the threads, in turn, for tasks given to it directly. */
    public java.util.concurrent.ScheduledExecutorService worker() {
        return threads[Math.floorMod(next.getAndIncrement(), threads.length)].executor;
    }

    @Override
    public SchedulerWorker createWorker() {
        return new ScheduledWorker(threads[Math.floorMod(next.getAndIncrement(), threads.length)]);
    }
}
