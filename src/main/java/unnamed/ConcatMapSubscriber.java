/*
 * Maps each upstream value to a SubjectObservable and relays the values of those sources one
 * source after another, in upstream order: the next source is subscribed only once the current
 * one has completed and its queued values are delivered. Upstream values wait in sources
 * meanwhile. The first error ends everything. The inherited counter guards draining: only the
 * thread that raises it from 0 runs drainLoop.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapSubscriber extends AtomicInteger implements Observer, Disposable2 {
    public final Observer downstream;
    public final Consumer2 mapper;
    public final int bufferSize;
    public final LinkedArrayQueue sources;
    public final ErrorHolder errorHandler = new ErrorHolder();
    public Disposable2 upstream;
    public InnerQueueSubscriber current;
    public volatile boolean done;
    public volatile boolean cancelled;

    public ConcatMapSubscriber(Observer downstream, Consumer2 mapper, int bufferSize) {
        this.downstream = downstream;
        this.mapper = mapper;
        // A bufferSize of zero or below is raised to 1, so the queue of waiting upstream values
        // always gets a positive capacity.
        this.bufferSize = Math.max(1, bufferSize);
        this.sources = new LinkedArrayQueue(this.bufferSize);
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        // Only an upstream that validate accepts is stored. Downstream gets this object as its
        // handle, so disposing it goes through dispose below.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        sources.offer(value);
        drain();
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            ErrorLogger.onError(error);
            return;
        }
        // Only an error that errorHandler takes marks the stream done. The drain that follows
        // finds it in checkTerminated and ends downstream there.
        if (errorHandler.tryAdd(error)) {
            done = true;
            drain();
        }
    }

    @Override
    public void onComplete() {
        done = true;
        drain();
    }

    public void drain() {
        // Only the call that raises the counter from 0 runs the loop. Calls made while it runs
        // just raise the counter, which makes the loop go round again.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    // Runs while this thread holds the counter.
    public void drainLoop() {
        // missed is the number of drain requests this pass covers. Subtracting it gives 0 only
        // when none came in meanwhile. For example, two drain calls made during the first pass
        // leave the counter at 3; subtracting 1 leaves 2, so the loop runs again and then
        // subtracts 2.
        int missed = 1;
        for (;;) {
            if (checkTerminated()) {
                return;
            }
            InnerQueueSubscriber inner = current;
            if (inner != null) {
                // innerDone is read before the queue is polled, so values queued just before the
                // inner finished are still delivered before it is dropped.
                boolean innerDone = inner.done;
                QueueSimple q = inner.queue;
                for (;;) {
                    if (checkTerminated()) {
                        return;
                    }
                    Object value;
                    try {
                        value = q != null ? q.poll() : null;
                    } catch (Throwable error) {
                        Exceptions.rethrowFatal(error);
                        errorHandler.tryAdd(error);
                        cancelAll();
                        break;
                    }
                    if (value == null) {
                        break;
                    }
                    downstream.onNext(value);
                }
                // Once the finished inner's queue is empty, it is cleared and the loop goes
                // straight on to map the next waiting upstream value.
                if (innerDone && (q == null || q.isEmpty())) {
                    current = null;
                    continue;
                }
            } else {
                Object value = sources.poll();
                if (value != null) {
                    SubjectObservable source;
                    try {
                        source = (SubjectObservable) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null source");
                    } catch (Throwable error) {
                        Exceptions.rethrowFatal(error);
                        errorHandler.tryAdd(error);
                        cancelAll();
                        continue;
                    }
                    InnerQueueSubscriber next = new InnerQueueSubscriber(this);
                    current = next;
                    // current is set before the source is subscribed, so cancelAll and the next
                    // pass already find the new inner.
                    source.onResult(next);
                    continue;
                }
                // With no inner and no waiting value, a done upstream means everything has been
                // relayed, so terminate hands the end to downstream.
                if (done) {
                    errorHandler.terminate(downstream);
                    cancelled = true;
                    return;
                }
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    public boolean checkTerminated() {
        if (cancelled) {
            sources.clear();
            return true;
        }
        // An error ends the stream even while values are still waiting: the upstream and the
        // current source are stopped, and the waiting values are dropped.
        if (errorHandler.get() != null) {
            cancelAll();
            sources.clear();
            cancelled = true;
            errorHandler.terminate(downstream);
            return true;
        }
        return false;
    }

    // Stops the upstream and the source being relayed.
    public void cancelAll() {
        if (upstream != null) {
            upstream.dispose();
        }
        InnerQueueSubscriber inner = current;
        if (inner != null) {
            DisposableHelper.dispose(inner);
        }
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            cancelAll();
            // The queue is cleared here only when no drain is running. A running drain sees
            // cancelled in checkTerminated and clears the queue itself.
            if (getAndIncrement() == 0) {
                sources.clear();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
