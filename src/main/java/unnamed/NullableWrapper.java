/*
 * A future that is already complete with a value, which may be null. Listeners added to it run
 * at once on their executor, and get never waits. EMPTY is the shared future holding null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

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
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }

    @Override
    public String toString() {
        return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
    }
}
