/*
 * The task that is always active and cannot be cancelled: cancel does nothing. Work that must
 * finish even when its caller is cancelled runs under it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FallbackTask implements CancellableTask {
    public static final FallbackTask INSTANCE = new FallbackTask();

    private FallbackTask() {
    }

    @Override
    public void cancel(CancellationException cancellationException) {
    }

    @Override
    public String toString() {
        return "NonCancellable";
    }
}
