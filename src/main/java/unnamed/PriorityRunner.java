/*
 * Runs part of a single-value chain on a scheduler. Mode 0 (subscribeOn) subscribes the source
 * from a task on the scheduler, so the source's work runs there; mode 1 (observeOn) lets the
 * source run where it is subscribed and hands its value or error to the observer from a task on
 * the scheduler. Disposing stops the pending task and the upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PriorityRunner extends SingleChain {
    public final SingleValueSource source;
    public final ExecutorFactory scheduler;
    public final byte mode;

    public PriorityRunner(SingleValueSource source, ExecutorFactory scheduler, byte mode) {
        this.source = source;
        this.scheduler = scheduler;
        this.mode = mode;
    }

    @Override
    public final void execute(SingleValueObserver observer) {
        ScheduledObserver parent = new ScheduledObserver(observer, this);
        observer.c(parent);
        if (mode == 0) {
            DisposableHelper.replace(parent.task, scheduler.schedule(parent));
        } else {
            source.j(parent);
        }
    }

    static final class ScheduledObserver extends AtomicReference<Disposable2> implements SingleValueObserver, Disposable2, Runnable {
        final SingleValueObserver downstream;
        final PriorityRunner owner;
        final AtomicReference<Disposable2> task = new AtomicReference<>();
        Object value;
        Throwable error;

        ScheduledObserver(SingleValueObserver downstream, PriorityRunner owner) {
            this.downstream = downstream;
            this.owner = owner;
        }

        @Override
        public void c(Disposable2 disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onSuccess(Object value) {
            if (owner.mode == 0) {
                downstream.onSuccess(value);
            } else {
                this.value = value;
                DisposableHelper.replace(task, owner.scheduler.schedule(this));
            }
        }

        @Override
        public void onError(Throwable error) {
            if (owner.mode == 0) {
                downstream.onError(error);
            } else {
                this.error = error;
                DisposableHelper.replace(task, owner.scheduler.schedule(this));
            }
        }

        @Override
        public void run() {
            if (owner.mode == 0) {
                owner.source.j(this);
                return;
            }
            if (isDisposed()) {
                return;
            }
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(task);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
