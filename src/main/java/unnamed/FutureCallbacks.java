/*
 * Hands a future's outcome to an AsyncTransform once the future is done: its value to onSuccess,
 * its failure (the cause of an ExecutionException, or the cancellation) to onFailure.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    /** The callback runs on the thread that completes the future, or at once if it is already done. */
    public static void addCallback(ListenableFuture<?> future, AsyncTransform callback) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (CancellationException | InterruptedException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, Runnable::run);
    }
}
