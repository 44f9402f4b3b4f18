/*
 * Run when the wait for a stream update is cancelled: unless the update already came (done),
 * the waiting callback leaves the session. Kind 0 is the only kind.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamCancelTask implements Runnable {
    public final AtomicBoolean done;
    public final DispatchBase owner;
    public final StreamUpdateCallback callback;
    public final byte kind;

    public StreamCancelTask(AtomicBoolean done, DispatchBase owner, StreamUpdateCallback callback, byte kind) {
        this.done = done;
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (done.compareAndSet(false, true)) {
            owner.sessionBuilder.removeCallback(callback);
        }
    }
}
