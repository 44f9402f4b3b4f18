/*
 * A subscriber that maps each upstream item to an inner source and subscribes to those sources one
 * at a time. Incoming items wait in a queue, which is either the upstream itself when it agrees to
 * fusion or a bounded queue sized bufferSize. The AtomicInteger value serves as a work counter
 * that serializes drain. The active flag blocks polling while an inner source runs, and errors
 * collects failures and hands the final signal to downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class MappingSubscriber
        extends AtomicInteger
        implements Disposable2, FuseableSubscriber {
    /**
     * Set just before an inner source is subscribed, and drain polls nothing while it is true.
     */
    public volatile boolean active;
    public volatile boolean cancelled;
    public volatile boolean done;
    public boolean fused;
    public UpstreamSubscription upstream;
    public final DownstreamObserver downstream;
    public final ErrorHolder errors = new ErrorHolder();
    public final InnerObserver innerObserver;
    public final Mapper mapper;
    public QueueSimple queue;
    public final byte bufferSize;
    public int produced;
    public final int sourceMode = 1;

    public MappingSubscriber(DownstreamObserver downstream, Mapper mapper) {
        this.bufferSize = 2;
        this.downstream = downstream;
        this.mapper = mapper;
        this.innerObserver = new InnerObserver(this, (byte) 0);
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    // Serialized loop: maps queued items one at a time while no inner source is active
    public final void drain() {
        // Only the caller that raises the counter from zero runs the loop. Concurrent callers only
        // increment it, which makes the loop run again before decrementAndGet can reach zero.
        if (getAndIncrement() == 0) {
            int i = this.sourceMode;
            QueueSimple queueSimple = this.queue;
            ErrorHolder atomicThrowable = this.errors;
            boolean z2 = this.fused;
            do {
                if (this.cancelled) {
                    queueSimple.clear();
                    return;
                }
                // sourceMode is fixed at 1, so any recorded error ends the stream at once and
                // discards the queued items.
                if (atomicThrowable.get() != null && (i == 1 || i == 2 && !this.active)) {
                    queueSimple.clear();
                    atomicThrowable.terminate(this.downstream);
                    return;
                }
                if (!this.active) {
                    boolean z4 = this.done;
                    Object poll;
                    try {
                        poll = queueSimple.poll();
                    } catch (Throwable e) {
                        Exceptions.rethrowFatal(e);
                        this.upstream.cancel();
                        atomicThrowable.tryAdd(e);
                        atomicThrowable.terminate(this.downstream);
                        return;
                    }
                    boolean z5 = poll == null;
                    // The stream ends only when upstream is done and the queue is empty.
                    // Termination is delegated to errors.terminate.
                    if (z4 && z5) {
                        atomicThrowable.terminate(this.downstream);
                        return;
                    }
                    if (!z5) {
                        int i3 = this.bufferSize;
                        // With bufferSize 2, i4 is 2 - 1 = 1, so produced + 1 always equals i4 and
                        // each consumed item requests one more. Fused mode skips requesting
                        // entirely.
                        int i4 = i3 - (i3 >> 1);
                        if (!z2) {
                            int i5 = this.produced + 1;
                            if (i5 == i4) {
                                this.produced = 0;
                                this.upstream.request(i4);
                            } else {
                                this.produced = i5;
                            }
                        }
                        CompletionOnlySource source;
                        try {
                            source = (CompletionOnlySource) this.mapper.apply(poll);
                        } catch (Throwable e) {
                            Exceptions.rethrowFatal(e);
                            queueSimple.clear();
                            this.upstream.cancel();
                            atomicThrowable.tryAdd(e);
                            atomicThrowable.terminate(this.downstream);
                            return;
                        }
                        this.active = true;
                        source.e(this.innerObserver);
                    }
                }
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
        this.upstream.cancel();
        InnerObserver innerObserver2 = this.innerObserver;
        innerObserver2.getClass();
        DisposableHelper.dispose(innerObserver2);
        this.errors.clear();
        // The queue is cleared here only when no drain is running. Otherwise the running loop sees
        // cancelled and clears it itself.
        if (getAndIncrement() == 0) {
            this.queue.clear();
        }
    }

    @Override
    public final void onSubscribe(UpstreamSubscription subscription) {
        if (SubscriptionValidator.validateSubscription(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof QueueSubscription) {
                IntMapper dg = (QueueSubscription) subscription;
                int mapValue = dg.requestFusion(7);
                // Mode 1 means every item is already available from the subscription, so done is
                // set and drain runs without any request. Mode 2 uses the subscription as the
                // queue but still requests bufferSize items.
                if (mapValue == 1) {
                    this.queue = dg;
                    this.fused = true;
                    this.done = true;
                    this.downstream.c(this);
                    drain();
                    return;
                } else if (mapValue == 2) {
                    this.queue = dg;
                    this.downstream.c(this);
                    this.upstream.request(this.bufferSize);
                    return;
                }
            }
            this.queue = new SpscArrayQueue(this.bufferSize);
            this.downstream.c(this);
            this.upstream.request(this.bufferSize);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // A null value still triggers drain without queuing anything. A failed offer means more
        // items arrived than the queue holds, so upstream is cancelled and an overflow error is
        // raised.
        if (obj == null || this.queue.offer(obj)) {
            drain();
            return;
        }
        this.upstream.cancel();
        onError(new QueueOverflowException());
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void onError(Throwable th) {
        // Only a throwable that errors accepts leads to disposing the inner observer and
        // terminating.
        if (this.errors.tryAdd(th)) {
            if (this.sourceMode == 1) {
                InnerObserver innerObserver2 = this.innerObserver;
                innerObserver2.getClass();
                DisposableHelper.dispose(innerObserver2);
            }
            this.done = true;
            drain();
        }
    }
}
