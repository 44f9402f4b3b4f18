/*
 * Buffers everything an upstream sends in a bounded single-producer single-consumer array queue
 * and hands it to one downstream at the pace that downstream requests. Upstream is asked for
 * Long.MAX_VALUE up front, so downstream demand lives only in requested, and a full queue cancels
 * upstream and ends the stream with a ResourceException. Delivery runs through drain, which uses
 * the inherited work counter so only one thread emits at a time, while checkTerminated decides
 * when an error, completion or cancellation ends it. Once requestFusion sets outputFused, the
 * downstream polls the queue itself and onNext only signals that an item is available.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureBufferSubscriber extends WipCounterBase implements FuseableSubscriber {
    public final DownstreamSubscriber downstream;
    public final Action overflowHandler;
    public final Consumer errorHandler;
    public final PlainQueue queue;
    public UpstreamSubscription upstream;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public final AtomicLong requested;
    public boolean outputFused;

    public BackpressureBufferSubscriber(DownstreamSubscriber downstream, int capacityHint) {
        super();
        Action onOverflow = Dialogs.defaultAction;
        Consumer onOverflowError = Dialogs.defaultConsumer;
        this.requested = new AtomicLong();

        this.downstream = downstream;
        this.overflowHandler = onOverflow;
        this.errorHandler = onOverflowError;
        this.queue = new SpscArrayQueue(capacityHint);
    }

    @Override
    public final void onSubscribe(UpstreamSubscription s) {
        if (SubscriptionValidator.validateSubscription(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            // Downstream receives this object as its subscription before upstream is asked for
            // items, so its request and cancel calls have a target once items start arriving.
            s.request(Long.MAX_VALUE);
        }

    }

    @Override
    public final void onNext(Object t) {
        if (!this.queue.offer(t)) {
            this.upstream.cancel();
            Throwable exception = new ResourceException("Buffer is full");

            try {
                // Anything thrown here is rethrown if fatal and otherwise attached as the cause of
                // the overflow exception.
                this.overflowHandler.getClass();
                this.errorHandler.getClass();
            } catch (Throwable throwable) {
                Exceptions.rethrowFatal(throwable);
                exception.initCause(throwable);
            }

            this.onError(exception);
        } else if (this.outputFused) {
            // In fused mode the item stays in the queue, and the null only tells downstream to
            // poll.
            this.downstream.onNext(null);
        } else {
            this.drain();
        }
    }

    @Override
    public final void onError(Throwable t) {
        // error is written before the volatile done, so a drain that sees done also sees the
        // error.
        this.error = t;
        this.done = true;
        if (this.outputFused) {
            this.downstream.onError(t);
        } else {
            this.drain();
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        if (this.outputFused) {
            this.downstream.onComplete();
        } else {
            this.drain();
        }
    }

    @Override
    public final void request(long n) {
        if (!this.outputFused && SubscriptionValidator.validateRequest(n)) {
            GeneralUtils.addRequested(this.requested, n);
            this.drain();
        }

    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            // Winning the work counter means no drain is running, so the queue can be cleared
            // here; otherwise the running drain sees cancelled in checkTerminated and clears it.
            if (!this.outputFused && this.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    // Only the caller that raises the work counter from zero emits; others just mark missed work.
    public final void drain() {
        if (this.getAndIncrement() == 0) {
            QueueSimple q = this.queue;
            DownstreamSubscriber a = this.downstream;
            int missed = 1;

            while (!this.checkTerminated(this.done, q.isEmpty(), a)) {
                long r = this.requested.get();

                long e;
                for (e = 0L; e != r; ++e) {
                    // done is read before poll: if it was already true and poll then finds
                    // nothing, every item has been delivered, so completion cannot skip a queued
                    // one.
                    boolean d = this.done;
                    Object t = q.poll();
                    boolean empty = t == null;
                    if (this.checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(t);
                }

                if (e == r && this.checkTerminated(this.done, q.isEmpty(), a)) {
                    return;
                }

                // Example: with requested at 3 and 5 items queued, three are emitted, e reaches r,
                // and 3 is subtracted; an unbounded Long.MAX_VALUE request is never decremented.
                if (e != 0L && r != Long.MAX_VALUE) {
                    this.requested.addAndGet(-e);
                }

                // Subtracting the handled misses and looping while the result is non-zero picks up
                // signals that arrived during this pass.
                missed = this.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    public final boolean checkTerminated(boolean d, boolean empty, DownstreamSubscriber a) {
        if (this.cancelled) {
            this.queue.clear();
            return true;
        } else {
            // An error wins over buffered items, which are discarded, while completion waits until
            // the queue is empty.
            if (d) {
                Throwable e = this.error;
                if (e != null) {
                    this.queue.clear();
                    a.onError(e);
                    return true;
                }

                if (empty) {
                    a.onComplete();
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final Object poll() {
        return this.queue.poll();
    }

    @Override
    public final int requestFusion(int requestedMode) {
        // A mode containing 2 is answered with 2; from then on request is ignored and the
        // downstream drains through poll, isEmpty and clear. Any other mode is answered with 0.
        if ((requestedMode & 2) != 0) {
            this.outputFused = true;
            return 2;
        }
        return 0;
    }
}
