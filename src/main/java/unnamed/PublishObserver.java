/*
 * Forwards upstream signals to a single ResultObserver and, after each value or terminal signal,
 * hands every registered CancellableSubscriber to that observer's onSubscribe. The registered
 * inners live in a copy-on-write array held by observers. It starts as EMPTY, shrinks through
 * remove, and is swapped to TERMINATED by completion, error or dispose, which also marks the
 * instance disposed. The instance itself, as an AtomicReference, holds the upstream Disposable2,
 * which onSubscribe sets once. dispose clears the shared parent slot only if that slot still
 * points here.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishObserver extends AtomicReference implements Observer, Disposable2 {

    /**
     * EMPTY and TERMINATED are distinct zero-length arrays, so identity, not length, tells an idle
     * instance from a finished one; isDisposed relies on this.
     */
    public static final CancellableSubscriber[] EMPTY = new CancellableSubscriber[0];

    public static final CancellableSubscriber[] TERMINATED = new CancellableSubscriber[0];

    /**
     * Set by the first terminal signal; after it, onNext and onComplete are ignored and onError
     * only reports to ErrorLogger.
     */
    public boolean done;

    public final ResultObserver subject;

    /**
     * Shared slot that may point at this instance; dispose clears it only while it still holds
     * this, leaving any other stored value alone.
     */
    public final AtomicReference parent;

    public final AtomicReference observers;

    public final AtomicBoolean once;

    public PublishObserver(ResultObserver subject, AtomicReference parent) {
        this.subject = subject;
        this.parent = parent;
        this.observers = new AtomicReference<>(EMPTY);
        this.once = new AtomicBoolean();
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            ResultObserver downstream = subject;
            downstream.onComplete();
            // getAndSet makes this the last array handed out; later remove calls see zero-length
            // TERMINATED and return at once.
            CancellableSubscriber[] terminated = (CancellableSubscriber[]) observers.getAndSet(
                    TERMINATED);
            for (CancellableSubscriber opv : terminated) {
                downstream.onSubscribe(opv);
            }

        }
    }

    /**
     * Removes the first element equal to inner; an absent element or an empty or terminated array
     * leaves everything unchanged.
     */
    public final void remove(CancellableSubscriber inner) {
        // Retries the copy-on-write removal until the swap succeeds or the array changes under us.
        for (; ; ) {
            AtomicReference ref = observers;
            CancellableSubscriber[] subscribers = (CancellableSubscriber[]) ref.get();
            int n = subscribers.length;
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (subscribers[i].equals(inner)) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            CancellableSubscriber[] newArray;
            // Removing the only element reuses EMPTY; otherwise, with n=3 and j=1, index 0 is
            // copied and then index 2 moves into slot 1, giving length 2.
            if (n == 1) {
                newArray = EMPTY;
            } else {
                newArray = new CancellableSubscriber[n - 1];
                System.arraycopy(subscribers, 0, newArray, 0, j);
                System.arraycopy(subscribers, j + 1, newArray, j, n - j - 1);
            }

            // The same newArray is retried only while the reference still holds the array it was
            // built from; any change sends control back to rebuild from the fresh array.
            do {
                if (ref.compareAndSet(subscribers, newArray)) {
                    return;
                }
            } while (ref.get() == subscribers);
        }
    }

    @Override
    public final void onSubscribe(Disposable2 s) {
        // Only the first successful setOnce replays the current inners to the subject.
        if (DisposableHelper.setOnce(this, s)) {
            for (CancellableSubscriber opv : (CancellableSubscriber[]) observers.get()) {
                subject.onSubscribe(opv);
            }
        }
    }

    @Override
    public final void dispose() {
        // Marking TERMINATED first makes isDisposed true before the upstream is disposed.
        observers.set(TERMINATED);
        AtomicReference ref;
        // Loops while the swap fails and parent still holds this instance; stops once cleared or
        // once another value is stored there.
        do {
            ref = parent;
        } while (!ref.compareAndSet(this, null) && ref.get() == this);

        DisposableHelper.dispose(this);
    }

    @Override
    public final void onNext(Object t) {
        if (!done) {
            ResultObserver downstream = subject;
            downstream.onNext(t);

            for (CancellableSubscriber opv : (CancellableSubscriber[]) observers.get()) {
                downstream.onSubscribe(opv);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // Disposal is tracked through the observers array, so completion or error also makes this
        // return true.
        return observers.get() == TERMINATED;
    }

    @Override
    public final void onError(Throwable e) {
        if (!done) {
            done = true;
            ResultObserver downstream = subject;
            downstream.onError(e);

            for (CancellableSubscriber opv : (CancellableSubscriber[]) observers.getAndSet(
                    TERMINATED)) {
                downstream.onSubscribe(opv);
            }

        } else {
            // A terminal signal was already delivered, so a second error goes to the global error
            // reporter instead of downstream.
            ErrorLogger.onError(e);
        }
    }
}
