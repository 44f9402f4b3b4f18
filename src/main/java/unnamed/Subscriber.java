/*
 * Passes the signals of a ShortNameObserver source on to an Observer one at a time, even when they come from
 * several threads (an operator's own thread and a timer's). A signal that arrives while another
 * is being delivered waits in a queue and is delivered by that thread afterwards. After a
 * terminal signal everything else is dropped; a late error goes to ErrorLogger.
 */
package unnamed;

import java.util.ArrayDeque;

public final class Subscriber implements ShortNameObserver, Disposable2 {
    public static final Object COMPLETE = new Object();

    public final Observer downstream;
    public Disposable2 upstream;
    public boolean emitting;
    public ArrayDeque<Object> queue;
    public volatile boolean done;

    public Subscriber(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void c(Disposable2 disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void f(Object value) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                enqueue(value);
                return;
            }
            emitting = true;
        }
        downstream.onNext(value);
        drainLoop();
    }

    @Override
    public void onError(Throwable error) {
        synchronized (this) {
            if (done) {
                ErrorLogger.onError(error);
                return;
            }
            done = true;
            if (emitting) {
                enqueue(new Failure(error));
                return;
            }
            emitting = true;
        }
        downstream.onError(error);
    }

    @Override
    public void a() {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                enqueue(COMPLETE);
                return;
            }
            emitting = true;
        }
        downstream.onComplete();
    }

    public void enqueue(Object signal) {
        if (queue == null) {
            queue = new ArrayDeque<>();
        }
        queue.add(signal);
    }

    // Delivers what others queued meanwhile, until the queue stays empty.
    public void drainLoop() {
        for (;;) {
            ArrayDeque<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null || q.isEmpty()) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            for (Object signal : q) {
                if (signal == COMPLETE) {
                    downstream.onComplete();
                    return;
                }
                if (signal instanceof Failure) {
                    downstream.onError(((Failure) signal).error);
                    return;
                }
                downstream.onNext(signal);
            }
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    // A queued error.
    public static final class Failure {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
