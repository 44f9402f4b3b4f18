/*
 * The pending result of a preview snapshot: fail ends it with the error.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class SnapshotCompleter {
    public final ResolvableFuture future = ResolvableFuture.create();

    public final void fail(Exception error) {
        future.setException(error);
    }
}
