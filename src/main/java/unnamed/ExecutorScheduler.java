/*
 * A Scheduler2 over an executor that someone else owns (the daemon's thread, for example): its
 * workers queue their tasks on that executor, and disposing a worker cancels only its own tasks.
 * kind 0 is the only form.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorScheduler extends Scheduler2 {
    public final ThreadWorker thread;
    public final byte kind;

    public ExecutorScheduler(ScheduledExecutorService executor, byte kind) {
        this.thread = new ThreadWorker(executor);
        this.kind = kind;
    }

    @Override
    public SchedulerWorker createWorker() {
        return new ScheduledWorker(thread);
    }
}
