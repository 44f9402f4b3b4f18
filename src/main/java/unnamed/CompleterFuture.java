/*
 * The future a FutureCompleter completes, as its callers see it: it follows the completer's
 * resolvableFuture; setException fails it from the outside (when attaching the completer threw).
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Every method forwards to the completer's resolvableFuture, so this object keeps no state of its
 * own. A result, failure or cancellation set through either side is seen through both, and
 * listeners run when that future finishes.
 */
public final class CompleterFuture implements ListenableFuture {
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    /**
     * Returns false when the future already has an outcome, since a ResolvableFuture keeps only
     * its first one.
     */
    public boolean setException(Throwable error) {
        return completer.resolvableFuture.setException(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        completer.resolvableFuture.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return completer.resolvableFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return completer.resolvableFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
        return completer.resolvableFuture.isDone();
    }

    /**
     * Blocks until the future finishes; a failure set by setException comes back wrapped in an
     * ExecutionException.
     */
    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return completer.resolvableFuture.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return completer.resolvableFuture.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "CompleterFuture{" + completer + "}";
    }
}
