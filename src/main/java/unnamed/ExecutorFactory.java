/*
 * Source of SchedulerWorkers that decide which thread a task runs on. schedule runs one task on a
 * fresh worker that is disposed once the task ends; disposing the returned handle cancels it.
 */
package unnamed;

public abstract class ExecutorFactory {
    public abstract SchedulerWorker createWorker();

    public Disposable2 schedule(Runnable run) {
        SchedulerWorker worker = createWorker();
        worker.schedule(() -> {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        });
        return worker;
    }
}
