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
}
