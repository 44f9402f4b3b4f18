/*
 * Runs a deferred Runnable for ScheduledTask. Kind 1 is what the scheduler runs once the delay is
 * over: it passes the work on to the delegate executor of h21 as kind 0. Any other kind runs the
 * command there and reports to the completer: null when it returns, the exception when it throws.
 */
package unnamed;

public final class g21 implements Runnable {
    public final h21 executor;
    public final Runnable command;
    public final ib0 completer;
    public final byte kind;

    public g21(h21 executor, Runnable command, ib0 completer, byte kind) {
        this.executor = executor;
        this.command = command;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                executor.delegate.execute(new g21(executor, command, completer, (byte) 0));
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
