/*
 * Tracks one subscription to a PublishObserver. dispose sets the flag once, detaches this
 * subscriber from the parent and drops the stored value, and isDisposed reports the flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class CancellableSubscriber extends AtomicInteger implements Disposable2 {
    public final PublishObserver parent;
    public Serializable value;
    public final ShortNameObserver observer;

    /**
     * Volatile so isDisposed on another thread sees a completed dispose.
     */
    public volatile boolean disposed;

    public CancellableSubscriber(PublishObserver publishObserver, ShortNameObserver observer) {
        this.parent = publishObserver;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.parent.remove(this);
            this.value = null;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
