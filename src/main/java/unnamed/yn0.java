/*
 * Runs a deferred Callable for ScheduledTask (kind 2): the scheduler calls it once the delay is
 * over, and it submits the work to the delegate executor of h21 and returns that submission's
 * future. The submitted work calls the callable and reports to the completer: the value it
 * returns, or the exception it throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class yn0 implements Callable<Object> {
    public final h21 executor;
    public final Callable callable;
    public final ib0 completer;
    public final byte kind;

    public yn0(h21 executor, Callable callable, ib0 completer, byte kind) {
        this.executor = executor;
        this.callable = callable;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return executor.delegate.submit(() -> {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
