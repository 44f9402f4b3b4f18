/*
 * Acts as the inner observer for one of three parents chosen by kind. Kind 0 wraps a downstream
 * Observer, kind 1 reports to a FlatMapSubscriber, and other kinds report to a MergingObserver.
 * The inherited reference holds the upstream Disposable2, which onSubscribe sets once and which is
 * disposed or tested the same way for every kind. For the merging parent, the parent's own counter
 * guards draining: a thread that raises it from 0 emits or drains. Any other thread queues its
 * work, bumps the counter and leaves.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that holds the disposable of its upstream and forwards the signals to its parent,
 * which depends on the kind.
 */
public final class ResultSubscriber2 extends AtomicReference<Disposable2> implements Disposable2, SingleObserver, ResultObserver2 {

    public final byte kind;
    public final Object parent;

    public ResultSubscriber2(Observer observer) {
        super();
        this.kind = (byte) 0;
        parent = observer;
    }

    public ResultSubscriber2(AtomicInteger parent, byte kind) {
        super();
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final void onNext(Object value) {
        // onNext is written only for the merging parent: it casts parent to MergingObserver
        // whatever the kind.
        MergingObserver merging = (MergingObserver) this.parent;
        merging.disposables.delete(this);
        // Fast path: winning the change from 0 to 1 gives this thread exclusive emission, so the
        // value goes straight downstream without queueing.
        if (merging.get() == 0 && merging.compareAndSet(0, 1)) {
            merging.downstream.onNext(value);
            boolean last = merging.active.decrementAndGet() == 0;
            LinkedArrayQueue queue = merging.queue.get();
            // If this was the last active source and nothing is queued, the stream terminates with
            // the collected error or with completion.
            if (last && (queue == null || queue.isEmpty())) {
                merging.errors.terminate(merging.downstream);
                return;
            }
            // A nonzero result means other threads queued work while this one emitted, so fall
            // through and drain it.
            if (merging.decrementAndGet() == 0) {
                return;
            }
        } else {
            // Another thread drains: queue the value for it, creating the queue once
            AtomicReference reference = merging.queue;
            LinkedArrayQueue queue = (LinkedArrayQueue) reference.get();
            if (queue == null) {
                queue = new LinkedArrayQueue(BufferSizes.DEFAULT);
                // Another source may install a queue first; its queue is then used, so no values
                // are split across two queues.
                while (!reference.compareAndSet(null, queue)) {
                    if (reference.get() != null) {
                        queue = (LinkedArrayQueue) reference.get();
                        break;
                    }
                }
            }
            // Several sources can offer at once, so offers are serialized on the queue.
            synchronized (queue) {
                queue.offer(value);
            }

            // The value is queued before active drops, so a drainer that sees the count reach zero
            // also finds the item.
            merging.active.decrementAndGet();
            // A nonzero previous count means a drain is already running and will pick up the item.
            if (merging.getAndIncrement() != 0) {
                return;
            }
        }

        merging.drain();
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // Completion is forwarded only while not disposed, and the finally disposal runs
                // even if the downstream throws.
                if (!isDisposed()) {
                    try {
                        ((Observer) parent).onComplete();
                    } finally {
                        DisposableHelper.dispose(this);
                    }
                }
                return;
            case 1:
                FlatMapSubscriber qm = (FlatMapSubscriber) this.parent;
                // Removes itself from the parent's set before the parent drains.
                qm.arbiter.delete(this);
                qm.onComplete();
                return;
            default:
                MergingObserver merging = (MergingObserver) this.parent;
                AtomicInteger active = merging.active;
                merging.disposables.delete(this);
                // Mirrors onNext without a value: the winner of the counter either terminates the
                // stream or drains the work it missed.
                if (merging.get() == 0 && merging.compareAndSet(0, 1)) {
                    boolean last = active.decrementAndGet() == 0;
                    LinkedArrayQueue queue = merging.queue.get();
                    if (last && (queue == null || queue.isEmpty())) {
                        merging.errors.terminate(merging.downstream);
                        return;
                    }
                    if (merging.decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    active.decrementAndGet();
                    if (merging.getAndIncrement() != 0) {
                        return;
                    }
                }
                merging.drain();
                return;
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.kind) {
            case 0:
                boolean disposed = this.isDisposed();
                if (!disposed) {
                    try {
                        ((Observer) parent).onError(t);
                    } finally {
                        DisposableHelper.dispose(this);
                    }
                } else {
                    // An error after disposal cannot reach the downstream, so it is reported to
                    // ErrorLogger instead.
                    ErrorLogger.onError(t);
                }
                return;
            case 1:
                FlatMapSubscriber qm = (FlatMapSubscriber) this.parent;
                qm.arbiter.delete(this);
                qm.onError(t);
                return;
            default:
                MergingObserver merging = (MergingObserver) this.parent;
                CompositeDisposable composite = merging.disposables;
                composite.delete(this);
                // Only an accepted error cancels the upstream and all sibling sources and triggers
                // a drain.
                if (merging.errors.tryAdd(t)) {
                    merging.upstream.dispose();
                    composite.dispose();
                    merging.active.decrementAndGet();
                    if (merging.getAndIncrement() == 0) {
                        merging.drain();
                    }
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        switch (this.kind) {
            case 1:
                DisposableHelper.setOnce(this, disposable2);
                return;
            default:
                DisposableHelper.setOnce(this, disposable2);
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    /**
     * Forwards to the kind-0 Observer only while not disposed.
     */
    public final void emitNext(Object value) {
        boolean disposed = this.isDisposed();
        if (!disposed) {
            ((Observer) this.parent).onNext(value);
        }

    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0: {
                return DisposableHelper.isDisposed(this.get());
            }

            case 1: {
                return DisposableHelper.isDisposed(this.get());
            }

            default: {
                return DisposableHelper.isDisposed(this.get());
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // AtomicReference.toString prints the held disposable, so before subscription this
                // gives ResultSubscriber2{null}.
                return ResultSubscriber2.class.getSimpleName() + '{' + super.toString() + '}';
            default:
                return super.toString();
        }
    }
}
