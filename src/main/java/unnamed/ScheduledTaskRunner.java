/*
 * One run of a repeating action that PeriodicTaskScheduler put on the scheduler of DeferredExecutors. Kinds 0
 * (fixed rate) and 2 (fixed delay) are what the scheduler runs at each period: they pass the run
 * on to the delegate executor of DeferredExecutors as kind 1 or 3. Those run the action there; when it throws,
 * the handler gets the failure and the exception goes on, so the scheduler stops repeating.
 */
package unnamed;

public final class ScheduledTaskRunner implements Runnable {
    public final DeferredExecutors executor;
    public final Runnable action;
    public final MultiActionHandler handler;
    public final byte kind;

    public ScheduledTaskRunner(DeferredExecutors executor, Runnable action, MultiActionHandler handler, byte kind) {
        this.executor = executor;
        this.action = action;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 2:
                executor.delegate.execute(new ScheduledTaskRunner(executor, action, handler, (byte) (kind + 1)));
                return;
            default:
                try {
                    action.run();
                } catch (RuntimeException e) {
                    handler.onFailure(e);
                    throw e;
                }
        }
    }
}
