/*
 * A sequential worker of an ExecutorFactory: tasks given to one worker run one after another;
 * disposing the worker drops the tasks still waiting.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerWorker implements Disposable2 {
    public Disposable2 schedule(Runnable run) {
        return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable2 scheduleDelayed(Runnable run, long delay, TimeUnit unit);
}
