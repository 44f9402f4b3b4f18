/*
 * Collects the source's values into lists and passes each list on at a fixed period on the
 * scheduler, also when nothing arrived (an empty list). Completion passes the values still held
 * first; an error drops them. Kind 0 collects over half a second.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ScheduledObservable extends SubjectObservable {
    public final SubjectObservable source;
    public final Scheduler2 scheduler;
    public final byte kind;

    public ScheduledObservable(SubjectObservable source, Scheduler2 scheduler, byte kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.onResult(new BufferObserver(observer, 500L, TimeUnit.MILLISECONDS, this.scheduler.createWorker()));
    }

    static final class BufferObserver implements Observer, Disposable2, Runnable {
        public final Observer downstream;
        public final long period;
        public final TimeUnit unit;
        public final SchedulerWorker worker;
        public Disposable2 upstream;
        /** The values of the current period; null once the stream has ended. */
        public List buffer = new ArrayList();
        public volatile boolean disposed;

        BufferObserver(Observer downstream, long period, TimeUnit unit, SchedulerWorker worker) {
            this.downstream = downstream;
            this.period = period;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
                this.worker.schedulePeriodically(this, this.period, this.period, this.unit);
            }
        }

        @Override
        public void onNext(Object value) {
            synchronized (this) {
                if (this.buffer != null) {
                    this.buffer.add(value);
                }
            }
        }

        // Lists go downstream under the lock, so a period's list and the end never overlap.
        @Override
        public void run() {
            synchronized (this) {
                List list = this.buffer;
                if (list == null || this.disposed) {
                    return;
                }
                this.buffer = new ArrayList();
                this.downstream.onNext(list);
            }
        }

        @Override
        public void onError(Throwable error) {
            synchronized (this) {
                if (this.buffer == null) {
                    ErrorLogger.onError(error);
                    return;
                }
                this.buffer = null;
                this.downstream.onError(error);
            }
            this.worker.dispose();
        }

        @Override
        public void onComplete() {
            synchronized (this) {
                List list = this.buffer;
                if (list == null) {
                    return;
                }
                this.buffer = null;
                if (!list.isEmpty()) {
                    this.downstream.onNext(list);
                }
                this.downstream.onComplete();
            }
            this.worker.dispose();
        }

        @Override
        public void dispose() {
            if (!this.disposed) {
                this.disposed = true;
                this.upstream.dispose();
                this.worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
