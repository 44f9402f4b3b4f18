/*
 * Debounces a stream so that an item reaches downstream only after the scheduler's timer fires
 * without a newer item arriving. Each item bumps index, cancels the pending c23 timer through
 * l51.a and schedules a new one on the worker. The new timer carries the item and its index.
 * Completion flushes a pending item by running its timer at once, then completes downstream and
 * disposes the worker. Errors cancel the pending item instead.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DebounceObserver implements m43, i51 {
    public final uw3 downstream;
    public boolean done;
    public volatile long index;
    public final et3 scheduler;
    public final short timeoutTicks;
    public final TimeUnit timeoutUnit;
    public c23 timer;
    public i51 upstream;

    public DebounceObserver(uw3 downstream, long timeout, TimeUnit timeUnit, et3 worker) {
        this.downstream = downstream;
        // The timeout is narrowed to a short when stored, and that stored value is what every
        // schedule call receives.
        this.timeoutTicks = (short) timeout;
        this.timeoutUnit = timeUnit;
        this.scheduler = worker;
    }

    @Override
    public final void a() {
        c23 pending;
        if (!this.done) {
            // Set before flushing, so items arriving during completion are ignored by f.
            this.done = true;
            pending = this.timer;
            if (pending != null) {
                l51.a(pending);
                // Runs the pending timer on the calling thread so the last buffered item is
                // delivered before completion.
                pending.run();
            }
            this.downstream.a();
            this.scheduler.d();
        }
    }

    @Override
    public final void c(i51 disposable) {
        if (l51.h(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.c(this);
        }
    }

    @Override
    public final void d() {
        this.upstream.d();
        this.scheduler.d();
    }

    @Override
    public final void f(Object obj) {
        if (!this.done) {
            // The new index goes into the c23 together with the item, so each timer holds the
            // sequence number of the item it was made for.
            long j = this.index + 1;
            this.index = j;
            c23 pending = this.timer;
            if (pending != null) {
                l51.a(pending);
            }
            c23 debounceTimer = new c23(obj, j, this);
            this.timer = debounceTimer;
            l51.c(debounceTimer, this.scheduler.b(debounceTimer, this.timeoutTicks, this.timeoutUnit));
        }
    }

    @Override
    public final boolean g() {
        return this.scheduler.g();
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            // A second terminal event is not forwarded downstream; it goes to tx0.x instead.
            tx0.x(t);
            return;
        }
        c23 pending = this.timer;
        if (pending != null) {
            l51.a(pending);
        }
        this.done = true;
        this.downstream.onError(t);
        this.scheduler.d();
    }
}
