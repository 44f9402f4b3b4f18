/*
 * Subscribes a one-value source on an RxJava scheduler, so its work runs there; its value or
 * error reach the observer on that scheduler's thread. Disposing before the work started keeps it
 * from starting, and disposing later disposes the source's own subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

public final class SubscribeOnSingle extends CacheValue {
    public final CacheValue source;
    public final io.reactivex.Scheduler scheduler;

    public SubscribeOnSingle(CacheValue source, io.reactivex.Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleValueObserver observer) {
        AtomicReference<Disposable2> upstream = new AtomicReference<>();
        Disposable[] task = new Disposable[1];
        Disposable2 handle = new Disposable2() {
            volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                if (task[0] != null) task[0].dispose();
                Disposable2 d = upstream.get();
                if (d != null) d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        observer.c(handle);
        task[0] = scheduler.scheduleDirect(() -> {
            if (handle.isDisposed()) return;
            source.subscribe(new SingleValueObserver() {
                @Override
                public void c(Disposable2 disposable) {
                    upstream.set(disposable);
                    if (handle.isDisposed()) disposable.dispose();
                }

                @Override
                public void onSuccess(Object value) {
                    observer.onSuccess(value);
                }

                @Override
                public void onError(Throwable error) {
                    observer.onError(error);
                }
            });
        });
    }
}
