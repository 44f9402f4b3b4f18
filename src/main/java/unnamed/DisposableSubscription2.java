/*
 * The AtomicBoolean itself is the disposed flag. Only the call that flips it from false to true
 * notifies the source through h(this), so repeated or concurrent disposals reach the source once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableSubscription2 extends AtomicBoolean implements Disposable2 {
    public final SharedSource source;
    public final DownstreamObserver observer;

    @Override
    public final void dispose() {
        if (compareAndSet(false, true)) {
            this.source.h(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }

    public DisposableSubscription2(SharedSource source, DownstreamObserver observer) {
        this.source = source;
        this.observer = observer;
    }
}
