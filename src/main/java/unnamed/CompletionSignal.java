/*
 * A one-shot signal: complete marks it done (only the first call counts) and isDone tells whether
 * that happened.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class CompletionSignal {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean isDone() {
        return deferred.isCompleted();
    }

    /** Returns false when the signal was already complete. */
    public boolean complete(Object value) {
        return deferred.complete(value);
    }
}
