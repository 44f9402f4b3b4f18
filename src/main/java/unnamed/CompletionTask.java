/*
 * Listener of a done future: tells the callback the future's value, or the cause it failed with;
 * kind only tells its users apart.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CompletionTask implements Runnable {
    public final byte kind;
    public final Future future;
    public final SingleValueObserver callback;

    public CompletionTask(Future future, SingleValueObserver callback, byte kind) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            boolean interrupted = false;
            // future.get is retried after each interrupt so the callback still gets the result.
            // The interrupt is only remembered here and restored once the value is in, so the
            // thread's interrupted status is not lost.
            while (true) {
                try {
                    value = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (ExecutionException e) {
            // An ExecutionException only wraps the failure, so its cause goes to the callback; the
            // wrapper itself goes only when it has no cause.
            callback.onError(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (RuntimeException | Error e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(value);
    }
}
