/*
 * Runs a deferred Runnable for ScheduledTask. Kind 1 is what the scheduler runs once the delay is
 * over: it passes the work on to the delegate executor of DeferredExecutors as kind 0. Any other kind runs the
 * command there and reports to the completer: null when it returns, the exception when it throws.
 */
package unnamed;

public final class DeferredRunTask implements Runnable {
    public final DeferredExecutors executor;
    public final Runnable command;
    public final OutcomeCompleter completer;
    public final byte kind;

    public DeferredRunTask(DeferredExecutors executor, Runnable command, OutcomeCompleter completer, byte kind) {
        this.executor = executor;
        this.command = command;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                executor.delegate.execute(new DeferredRunTask(executor, command, completer, (byte) 0));
                return;
            default:
                try {
                    command.run();
                    completer.set(null);
                } catch (Exception e) {
                    completer.setException(e);
                }
        }
    }
}
