/*
 * Moves an Observable onto a scheduler. Mode 0 (subscribeOn) subscribes the source from a task on
 * the scheduler; mode 1 (observeOn) subscribes at once and delivers the end of the source from a
 * task on the scheduler. Disposing stops the source and any pending task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSchedule extends Observable {
    public final Observable source;
    public final ExecutorFactory scheduler;
    public final byte mode;

    public ObservableSchedule(Observable source, ExecutorFactory scheduler, byte mode) {
        this.source = source;
        this.scheduler = scheduler;
        this.mode = mode;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        Relay relay = new Relay(observer, this);
        if (mode == 0) {
            observer.onSubscribe(relay);
            DisposableHelper.replace(relay.task, scheduler.schedule(() -> source.subscribeObserver(relay)));
        } else {
            source.subscribeObserver(relay);
        }
    }

    // Passes the source's end on to the downstream observer, through the scheduler in mode 1.
    public static final class Relay extends AtomicReference<Disposable2> implements SingleObserver, Disposable2 {
        public final SingleObserver downstream;
        public final ObservableSchedule parent;
        public final AtomicReference<Disposable2> task = new AtomicReference<>();

        public Relay(SingleObserver downstream, ObservableSchedule parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            if (DisposableHelper.setOnce(this, disposable) && parent.mode != 0) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (parent.mode == 0) {
                downstream.onComplete();
            } else {
                DisposableHelper.replace(task, parent.scheduler.schedule(downstream::onComplete));
            }
        }

        @Override
        public void onError(Throwable error) {
            if (parent.mode == 0) {
                downstream.onError(error);
            } else {
                DisposableHelper.replace(task, parent.scheduler.schedule(() -> downstream.onError(error)));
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
