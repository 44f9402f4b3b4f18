/*
 * A CompletableTask built from one source; kind says what the source is:
 * 0 - a Throwable: fails with it at once;
 * 1 - an action (a Runnable, ThrowingRunnable or RxJava Action): runs it when subscribed, then
 *     completes, or fails with what it throws;
 * 2 - a single-value source (SingleValueSource): completes when it gives its value, dropping the value, or fails
 *     with its error;
 * 3 - an Iterable of CompletableSources: subscribes to all of them at once and completes when all
 *     have, or fails with the first error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorObservable extends CompletableTask {
    public final Object source;
    public final byte kind;

    public ErrorObservable(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 0:
                EmptyDisposable.error((Throwable) source, observer);
                return;
            case 1:
                Completable.fromAction(() -> run(source)).subscribe(observer);
                return;
            case 2:
                ((SingleValueSource) source).j(new SingleValueObserver() {
                    @Override
                    public void c(Disposable2 disposable) {
                        observer.onSubscribe(new io.reactivex.disposables.Disposable() {
                            @Override
                            public void dispose() {
                                disposable.dispose();
                            }

                            @Override
                            public boolean isDisposed() {
                                return disposable.isDisposed();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
                return;
            default:
                Completable.merge((Iterable<? extends CompletableSource>) source).subscribe(observer);
                return;
        }
    }

    public static void run(Object action) throws Exception {
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof ThrowingRunnable) {
            ((ThrowingRunnable) action).run();
        } else {
            ((io.reactivex.functions.Action) action).run();
        }
    }
}
