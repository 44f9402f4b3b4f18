/*
 * A future already failed with the given error; kind only tells its users apart.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class FailedFuture implements ListenableFuture {
    public final Throwable error;
    public final byte kind;

    public FailedFuture(Throwable error, byte kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(error);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        throw new ExecutionException(error);
    }

    @Override
    public String toString() {
        return super.toString() + "[status=FAILURE, cause=[" + error + "]]";
    }
}
