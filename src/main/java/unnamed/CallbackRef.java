/*
 * A list of callbacks that threads replace atomically as a whole.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CallbackRef {
    public static final AtomicReferenceFieldUpdater<CallbackRef, List> updater = AtomicReferenceFieldUpdater.newUpdater(CallbackRef.class, List.class, "callbacks");

    public volatile List callbacks;

    public CallbackRef(List callbacks) {
        this.callbacks = callbacks;
    }
}
