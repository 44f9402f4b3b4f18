/*
 * Collects every upstream item into a list and, on a 500 ms periodic schedule, swaps in a fresh
 * list and sends the filled one downstream, so the subscriber gets one collection per tick. The
 * buffer field is the shared state: onNext, run, onError and onComplete read or replace it under
 * the object's monitor, and null there marks termination. The wip counter lets only one thread
 * emit at a time. A tick or completion that finds another emitter active queues its list and
 * leaves draining to that emitter. The timer reference also serves as the disposed flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TimedBufferSubscriber extends AbstractFlowable implements Runnable, Disposable2, Observer {
    public final AtomicReference timer;
    public final Scheduler2 scheduler;
    public final AtomicInteger wip = new AtomicInteger();
    public volatile boolean done;
    public final Subscriber downstream;
    public Disposable2 upstream;
    public final PlainQueue queue;
    public Collection buffer;

    public TimedBufferSubscriber(Subscriber subscriber, Scheduler2 scheduler) {
        this.queue = new LinkedArrayQueue(8);
        this.downstream = subscriber;
        this.timer = new AtomicReference();
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        // Cancels the periodic tick first so no further run() swaps happen, then cancels upstream,
        // which must already have been set by onSubscribe.
        DisposableHelper.dispose(this.timer);
        this.upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        Subscriber subscriber = this.downstream;
        // Everything below runs only when validate accepts the incoming disposable against the
        // current upstream.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            ArrayList list;
            try {
                list = new ArrayList();
            } catch (Throwable th) {
                AppUtils.rethrowFatal(th);
                dispose();
                subscriber.onSubscribe(EmptyDisposable.INSTANCE);
                subscriber.onError(th);
                return;
            }
            this.buffer = list;
            subscriber.onSubscribe(this);
            AtomicReference atomicReference = this.timer;
            // If the downstream called dispose during its onSubscribe, timer already holds the
            // disposed marker and no tick is scheduled.
            if (!DisposableHelper.isDisposed((Disposable2) atomicReference.get())) {
                // emit the collected buffer every 500 ms
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                DisposableHelper.set(atomicReference, this.scheduler.schedulePeriodicallyDirect(this, 500L, 500L, timeUnit));
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        synchronized (this) {
            Collection collection = this.buffer;
            // A null buffer means the stream already terminated, so late items are dropped.
            if (collection != null) {
                collection.add(obj);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        synchronized (this) {
            // Clearing the buffer first makes any later tick find null and cancel the timer
            // instead of emitting.
            this.buffer = null;
        }
        this.downstream.onError(th);
        DisposableHelper.dispose(this.timer);
    }

    @Override
    public final void onComplete() {
        Collection collection;
        synchronized (this) {
            collection = this.buffer;
            this.buffer = null;
        }
        // Only the first terminal call sees a non-null buffer, so the last partial list is queued
        // once. It goes through the queue so it cannot overtake a tick that is emitting, and the
        // drain starts here only when wip was 0.
        if (collection != null) {
            this.queue.offer(collection);
            this.done = true;
            if (this.wip.getAndIncrement() == 0) {
                AppUtils.drainQueue(this.queue, this.downstream, null, this);
            }
        }
        DisposableHelper.dispose(this.timer);
    }

    @Override
    public final void run() {
        ArrayList collection;
        try {
            collection = new ArrayList();
        } catch (Throwable th) {
            AppUtils.rethrowFatal(th);
            this.downstream.onError(th);
            dispose();
            return;
        }
        Collection collection2;
        // Swap under the lock: the old list is taken for emission and a fresh one installed,
        // unless the stream already ended with a null buffer.
        synchronized (this) {
            Collection collection3 = this.buffer;
            collection2 = collection3;
            if (collection3 != null) {
                this.buffer = collection;
            }
        }
        // No buffer means onError or onComplete ran, so the periodic task stops itself.
        if (collection2 == null) {
            DisposableHelper.dispose(this.timer);
            return;
        }
        Subscriber subscriber = this.downstream;
        PlainQueue q = this.queue;
        AtomicInteger integer = this.wip;
        if (integer.get() == 0 && integer.compareAndSet(0, 1)) {
            // fast path: nobody is draining, emit directly
            emitBuffer(subscriber, collection2);
            // A nonzero result means other lists were queued while this one was emitted, so fall
            // through and drain them.
            if (integer.addAndGet(-1) == 0) {
                return;
            }
        } else {
            q.offer(collection2);
            // Draining happens here only if this call moved wip from 0; otherwise the active
            // emitter picks up the queued list.
            if (!tryEnter()) {
                return;
            }
        }
        AppUtils.drainQueue(q, subscriber, this, this);
    }

    public final void emitBuffer(Subscriber subscriber, Object obj) {
        this.downstream.onNext((Collection) obj);
    }

    public final boolean tryEnter() {
        return this.wip.getAndIncrement() == 0;
    }

    @Override
    public final boolean isDisposed() {
        return this.timer.get() == DisposableHelper.DISPOSED;
    }
}
