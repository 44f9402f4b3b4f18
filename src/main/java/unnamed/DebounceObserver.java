/*
 * Debounces a stream so that an item reaches downstream only after the scheduler's timer fires
 * without a newer item arriving. Each item bumps index, cancels the pending DebounceEmitter timer through
 * DisposableHelper.dispose and schedules a new one on the worker. The new timer carries the item and its index.
 * Completion flushes a pending item by running its timer at once, then completes downstream and
 * disposes the worker. Errors cancel the pending item instead.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DebounceObserver implements ShortNameObserver, Disposable2 {
    public final ShortNameObserver downstream;
    public boolean done;
    public volatile long index;
    public final SchedulerWorker scheduler;
    public final long timeoutTicks;
    public final TimeUnit timeoutUnit;
    public DebounceEmitter timer;
    public Disposable2 upstream;

    public DebounceObserver(ShortNameObserver downstream, long timeout, TimeUnit timeUnit, SchedulerWorker worker) {
        this.downstream = downstream;
        // The timeout is kept at full width, and that value is what every schedule call receives.
        this.timeoutTicks = timeout;
        this.timeoutUnit = timeUnit;
        this.scheduler = worker;
    }

    @Override
    public final void a() {
        DebounceEmitter pending;
        if (!this.done) {
            // Set before flushing, so items arriving during completion are ignored by f.
            this.done = true;
            pending = this.timer;
            if (pending != null) {
                DisposableHelper.dispose(pending);
                // Runs the pending timer on the calling thread so the last buffered item is
                // delivered before completion.
                pending.run();
            }
            this.downstream.a();
            this.scheduler.dispose();
        }
    }

    @Override
    public final void c(Disposable2 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.c(this);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
        this.scheduler.dispose();
    }

    @Override
    public final void f(Object item) {
        if (!this.done) {
            // The new index goes into the DebounceEmitter together with the item, so each timer holds the
            // sequence number of the item it was made for.
            long nextIndex = this.index + 1;
            this.index = nextIndex;
            DebounceEmitter pending = this.timer;
            if (pending != null) {
                DisposableHelper.dispose(pending);
            }
            DebounceEmitter debounceTimer = new DebounceEmitter(item, nextIndex, this);
            this.timer = debounceTimer;
            DisposableHelper.replace(debounceTimer, this.scheduler.scheduleDelayed(debounceTimer, this.timeoutTicks, this.timeoutUnit));
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.scheduler.isDisposed();
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            // A second terminal event is not forwarded downstream; it goes to ErrorLogger instead.
            ErrorLogger.onError(t);
            return;
        }
        DebounceEmitter pending = this.timer;
        if (pending != null) {
            DisposableHelper.dispose(pending);
        }
        this.done = true;
        this.downstream.onError(t);
        this.scheduler.dispose();
    }
}
