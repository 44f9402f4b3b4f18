/*
 * Inner observer of a concat-map operator. It forwards each inner value to its parent
 * ConcatMapSubscriber, and queues the value when the parent is busy. It reports completion and
 * errors back so that the parent can drain. The inherited AtomicReference holds the upstream
 * disposable, which is set once. sourceMode records the fusion reply, and 0 means values come
 * through onNext one by one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerQueueSubscriber extends AtomicReference implements Observer {
    public volatile boolean done;
    public final ConcatMapSubscriber parent;
    public volatile QueueSimple queue;
    public int sourceMode;

    public InnerQueueSubscriber(ConcatMapSubscriber concatMapSubscriber) {
        this.parent = concatMapSubscriber;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        // Fusion is tried only when the disposable is installed for the first time. A reply of 1
        // means the queue already holds everything, so done is set and the parent drains at once.
        // A reply of 2 keeps the queue and waits for onNext signals.
        if (DisposableHelper.setOnce(this, disposable) && (disposable instanceof FusionDisposable)) {
            IntMapper queueDisposable = (FusionDisposable)disposable;
            int mapValue = queueDisposable.requestFusion(7);
            if (mapValue == 1) {
                this.sourceMode = mapValue;
                this.queue = queueDisposable;
                this.done = true;
                this.parent.drain();
                return;
            }
            if (mapValue == 2) {
                this.sourceMode = mapValue;
                this.queue = queueDisposable;
            }
        }
    }

    @Override
    public final void onNext(Object value) {
        int n = this.sourceMode;
        ConcatMapSubscriber concatSubscriber = this.parent;
        if (n == 0) {
            // The parent's counter acts as a work-in-progress guard. When it is 0 and the
            // compare-and-set to 1 wins, the value goes straight downstream. A count still above 0
            // after the decrement means other work arrived meanwhile, so drainLoop runs.
            if (concatSubscriber.get() == 0 && concatSubscriber.compareAndSet(0, 1)) {
                concatSubscriber.downstream.onNext(value);
                if (concatSubscriber.decrementAndGet() == 0) {
                    return;
                }
            } else {
                QueueSimple qd = this.queue;
                if (qd == null) {
                    // The queue is created only the first time a value must wait, and is sized by
                    // the parent's bufferSize.
                    qd = new LinkedArrayQueue(concatSubscriber.bufferSize);
                    this.queue = qd;
                }
                qd.offer(value);
                // Only the caller that raises the counter from 0 runs drainLoop. Any other caller
                // leaves its value for the loop that is already running.
                if (concatSubscriber.getAndIncrement() != 0) {
                    return;
                }
            }
            concatSubscriber.drainLoop();
            return;
        }
        // In fused modes the values are already in the fused queue, so the call only signals the
        // parent to drain.
        concatSubscriber.drain();
    }

    @Override
    public final void onError(Throwable e) {
        ConcatMapSubscriber concatSubscriber = this.parent;
        // Only an error that the parent's errorHandler accepts cancels all work and marks this
        // inner source done. A rejected error is dropped here.
        if (concatSubscriber.errorHandler.tryAdd(e)) {
            concatSubscriber.getClass();
            concatSubscriber.cancelAll();
            this.done = true;
            concatSubscriber.drain();
        }
    }
}
