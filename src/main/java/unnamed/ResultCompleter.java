/*
 * The completing side of a pending result: complete gives the value, fail the error, cancel
 * cancels it. Only the first of these counts.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class ResultCompleter {
    public final ResolvableFuture future = ResolvableFuture.create();

    public final boolean complete(Object value) {
        return future.set(value);
    }

    public final boolean fail(Throwable error) {
        return future.setException(error);
    }

    public final boolean cancel() {
        return future.cancel(false);
    }
}
