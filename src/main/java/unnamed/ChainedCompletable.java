/*
 * A one-value source that waits for a completion source first; kind says how:
 * 1 - subscribes to the completion source (an RxJava CompletableSource, or a one-value source whose
 *     value is dropped) and, once it completes, to the one-value source, whose value or error it
 *     gives; an error of the completion source ends it at once (Completable.andThen(Single)).
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ChainedCompletable extends ImageLoader {
    public final CacheValue next;
    public final Object first;
    public final byte kind;

    public ChainedCompletable(CacheValue next, Object first, byte kind) {
        this.next = next;
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void execute(SingleValueObserver observer) {
        AtomicReference<Object> current = new AtomicReference<>();
        Disposable2 handle = new Disposable2() {
            volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                Object d = current.get();
                if (d instanceof Disposable) ((Disposable) d).dispose();
                else if (d instanceof Disposable2) ((Disposable2) d).dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        observer.c(handle);
        CompletableSource completion = CompletableOperator.toCompletable(first);
        completion.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                current.set(d);
            }

            @Override
            public void onComplete() {
                if (handle.isDisposed()) return;
                next.subscribe(new SingleValueObserver() {
                    @Override
                    public void c(Disposable2 disposable) {
                        current.set(disposable);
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
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
