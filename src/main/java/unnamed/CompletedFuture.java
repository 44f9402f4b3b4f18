/*
 * Futures that are already done; EMPTY holds null.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Every future is resolved before it is returned, so listeners added later run at once and get
 * never blocks.
 */
public final class CompletedFuture {
    public static final ListenableFuture<Object> EMPTY = done(null);

    private CompletedFuture() {
    }

    public static ListenableFuture<Object> done(Object value) {
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }
}
