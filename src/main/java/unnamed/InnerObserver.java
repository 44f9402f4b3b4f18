/*
 * Observer of the inner source a MappingSubscriber is running. Completion lets the parent map the
 * next queued item; an error ends the whole stream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference<Disposable2> implements SingleObserver, Disposable2 {
    public final MappingSubscriber parent;
    public final byte kind;

    public InnerObserver(MappingSubscriber parent, byte kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        DisposableHelper.replace(this, disposable);
    }

    @Override
    public void onComplete() {
        parent.active = false;
        parent.drain();
    }

    @Override
    public void onError(Throwable error) {
        MappingSubscriber p = parent;
        if (p.errors.tryAdd(error)) {
            p.upstream.cancel();
            if (p.getAndIncrement() == 0) {
                p.queue.clear();
                p.errors.terminate(p.downstream);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
