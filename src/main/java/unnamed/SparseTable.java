/*
 * A future whose outcome is set from outside: a value (set or complete), a failure (setException
 * or cancelWith), or the outcome of another future (setFuture). Only the first outcome counts.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class SparseTable extends AbstractResolvableFuture implements ResultSource {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    public boolean complete(Object value) {
        return set(value);
    }

    /** Fails the future with error, e.g. when it is replaced by a newer one. */
    public boolean cancelWith(Throwable error) {
        return setException(error);
    }

    /**
     * Runs handler once this future is done, on the thread that completes it (at once when it is
     * already done): with the failure, or null when it got a value.
     */
    public void post(ContactLoader handler) {
        addListener(() -> {
            Throwable failure = null;
            try {
                get();
            } catch (java.util.concurrent.ExecutionException e) {
                failure = e.getCause();
            } catch (java.util.concurrent.CancellationException e) {
                failure = e;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                failure = e;
            }
            handler.invoke(failure);
        }, Runnable::run);
    }

    /** The value this future completed with; throws IllegalStateException when it is not done or failed. */
    public Object getValue() {
        if (!isDone()) {
            throw new IllegalStateException("This future has not completed yet");
        }
        try {
            return get();
        } catch (java.util.concurrent.ExecutionException e) {
            throw new IllegalStateException("This future failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
