/*
 * Runs a deferred Callable for ScheduledTask (kind 2): the scheduler calls it once the delay is
 * over, and it submits the work to the delegate executor of DeferredExecutors and returns that submission's
 * future. The submitted work calls the callable and reports to the completer: the value it
 * returns, or the exception it throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredCallTask implements Callable<Object> {
    public final DeferredExecutors executor;
    public final Callable callable;
    public final OutcomeCompleter completer;
    public final byte kind;

    public DeferredCallTask(DeferredExecutors executor, Callable callable, OutcomeCompleter completer, byte kind) {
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
