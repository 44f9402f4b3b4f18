/*
 * A Scheduler running its work on one executor (kind 0: the call service's executor).
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class ExecutorBackedScheduler extends Scheduler {
    public final Executor executor;
    public final byte kind;
    private final Scheduler scheduler;

    public ExecutorBackedScheduler(Executor executor, byte kind) {
        this.executor = executor;
        this.kind = kind;
        this.scheduler = Schedulers.from(executor);
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
