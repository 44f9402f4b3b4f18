/*
 * A future that is already complete with a value, which may be null. Listeners added to it run
 * at once on their executor, and get never waits. EMPTY is the shared future holding null.
 * Kind 1 has failed: get throws an ExecutionException whose cause is the value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class NullableWrapper implements ListenableFuture {
    public static final NullableWrapper EMPTY = new NullableWrapper(null, (byte) 0);

    public final Object value;
    public final byte kind;

    public NullableWrapper(Object value, byte kind) {
        this.value = value;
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
        if (kind == 1) {
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public String toString() {
        return super.toString() + (kind == 1 ? "[status=FAILURE, cause=[" : "[status=SUCCESS, result=[") + value + "]]";
    }
}
