/*
 * Moves upstream signals onto a scheduler worker: onNext, onError and onComplete record state and
 * queue items, and run delivers them downstream on the worker. The inherited counter counts
 * pending drain requests, so only the caller that raises it from 0 schedules run, and run loops
 * until every request is consumed. With output fusion the downstream polls the queue itself and
 * run only signals availability.
 */
package unnamed;

public final class ObserveOnSubscriber extends BasicIntQueueDisposable implements Observer, Runnable {
    public final Observer downstream;
    public final SchedulerWorker worker;

    public Disposable2 upstream;
    public QueueSimple queue;
    public volatile boolean done, cancelled;
    public Throwable error;

    public final int bufferSize;
    public boolean outputFused;
    public int sourceMode;

    @Override
    public final void onSubscribe(Disposable2 subscription) {
        if (DisposableHelper.validate(upstream, subscription)) {
            this.upstream = subscription;

            if (subscription instanceof FusionDisposable) {
                IntMapper fuseable = (FusionDisposable) subscription;
                int m = fuseable.requestFusion(7);
                // Mode 1 means the fused queue already holds every item, so the stream is marked
                // done and a drain is scheduled right after downstream subscribes.
                if (m == 1) {
                    sourceMode = m;
                    queue = fuseable;

                    done = true;

                    downstream.onSubscribe(this);

                    if (getAndIncrement() == 0) {
                        worker.schedule(this);
                    }
                    return;
                }
                // In mode 2 the source fills its own queue and calls onNext only as a wake-up.
                if (m == 2) {
                    sourceMode = m;
                    queue = fuseable;

                    downstream.onSubscribe(this);

                    return;
                }
            }

            // Without fusion, items are buffered in a fresh unbounded queue (bufferSize is only its
            // capacity hint), so a burst larger than bufferSize is kept, not dropped.
            queue = new LinkedArrayQueue(bufferSize);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final int requestFusion(int flags) {
        // A fusion request that allows mode 2 is granted with mode 2; from then on run emits
        // onNext(null) as a ready signal and downstream reads through poll.
        if ((flags & 2) != 0) {
            outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        if (!cancelled) {
            cancelled = true;

            upstream.dispose();
            worker.dispose();

            // The queue is cleared here only when no drain is running and downstream is not
            // polling it; a running drain clears it itself when it sees cancelled.
            if (!outputFused) {
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }
    }

    @Override
    public final void onNext(Object v) {
        if (!done) {
            // In mode 2 the item already sits in the source queue, so only a drain is requested.
            if (sourceMode != 2) {
                queue.offer(v);
            }
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            ErrorLogger.onError(e);
            return;
        }
        // error is written before the volatile done flag, so a drain that sees done also sees the
        // error.
        error = e;
        done = true;
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final Object poll() {
        return queue.poll();
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }

    public final boolean checkTerminated(boolean d, boolean empty, Observer a) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        // An error ends the stream at once even if items remain queued, whereas completion waits
        // until the queue is empty.
        if (d) {
            Throwable e = error;
            if (e != null) {
                cancelled = true;
                queue.clear();
                a.onError(e);
                worker.dispose();
                return true;
            } else if (empty) {
                cancelled = true;
                a.onComplete();
                worker.dispose();
                return true;
            }
        }

        return false;
    }

    @Override
    public final void run() {
        if (outputFused) {
            int missed = 1;
            while (true) {
                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable err = error;
                if (d && err != null) {
                    cancelled = true;
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                // This null only tells a fused downstream that poll may have data.
                downstream.onNext(null);

                if (d) {
                    cancelled = true;

                    err = error;
                    Observer a = downstream;
                    if (err != null) {
                        a.onError(err);
                    } else {
                        a.onComplete();
                    }

                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
            return;
        }

        QueueSimple q = queue;
        Observer a = downstream;

        int missed = 1;

        for (; ; ) {
            if (checkTerminated(done, q.isEmpty(), a)) {
                return;
            }

            for (; ; ) {
                // done is read before polling: onNext queues an item before completion sets done,
                // so done together with an empty poll means nothing more will arrive.
                boolean d = done;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    Exceptions.rethrowFatal(ex);
                    cancelled = true;
                    upstream.dispose();
                    q.clear();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }

                boolean empty = v == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);
            }

            int w = missed;
            // Subtracts the requests handled in this pass: if two more arrived while draining, the
            // counter is 3, subtracting 1 leaves 2 and the loop repeats, and the next pass
            // subtracts 2 to reach 0.
            missed = addAndGet(-w);
            if (missed == 0) {
                break;
            }
        }
    }

    public ObserveOnSubscriber(Observer downstream, SchedulerWorker worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }
}
