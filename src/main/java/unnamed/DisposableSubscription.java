/*
 * An observer that is also the Disposable2 handed downstream; the reference it extends holds its
 * upstream. kind fixes its role:
 * 0 - the end of a completion-only source: second runs on completion, first takes the error.
 *     Either ends the subscription; a failure inside them is reported to ErrorLogger.
 * 1 - (one-argument form) passes every event to the observer unchanged; resource holds the task
 *     that subscribes upstream, so disposing stops the upstream and that task.
 * 3 - waits for a completion-only source, then subscribes the observer to the Source in second.
 * 4 - the inner observer of kinds 3 and 10: its upstream goes into the parent (second), so the
 *     downstream keeps disposing through the parent; its events go to the observer.
 * 10 - on the single value of a CacheValue, maps it through the Consumer2 in second to an
 *     EventSource and subscribes the observer to that; a failing mapper ends with onError.
 * 9 - on the single value of a CacheValue, maps it through the Mapper in second to another
 *     SingleValueSource and hands that one's value or error to the SingleValueObserver in first; a failing mapper ends with
 *     onError.
 * 6 - observer of a source that may end empty: its value or error goes to the SingleValueObserver in first; if it
 *     completes empty, the SingleValueObserver is subscribed to the SingleValueSource in second instead (through a kind 2).
 * 8 - observer of a completion-only source: on completion the SingleValueObserver in first is subscribed to the
 *     SingleValueSource in second (through a kind 2); an error goes to the SingleValueObserver.
 * 2 - the inner observer of kinds 6, 8 and 9: its upstream goes into the parent (second), so the downstream
 *     keeps disposing through the parent; its value or error goes to the SingleValueObserver in first.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableSubscription extends AtomicReference<Disposable2>
        implements Disposable2, ResultObserver2, Observer, SingleObserver, SingleValueObserver, Task {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final ExecutorHolder2 resource;

    public DisposableSubscription(ResultObserver2 observer) {
        this.kind = 1;
        this.first = observer;
        this.second = null;
        this.resource = new ExecutorHolder2((byte) 0);
    }

    public DisposableSubscription(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.resource = null;
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        switch (this.kind) {
            case 0:
            case 1:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 2:
            case 4:
                DisposableHelper.replace((AtomicReference) this.second, disposable);
                return;
            case 6:
            case 8:
            case 9:
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((SingleValueObserver) this.first).c(this);
                }
                return;
            default:
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((ResultObserver2) this.first).onSubscribe(this);
                }
                return;
        }
    }

    @Override
    public final void c(Disposable2 disposable) {
        onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object value) {
        if (this.kind == 6) {
            ((SingleValueObserver) this.first).onSuccess(value);
            return;
        }
        ((ResultObserver2) this.first).onNext(value);
    }

    @Override
    public final void onSuccess(Object value) {
        if (this.kind == 2) {
            ((SingleValueObserver) this.first).onSuccess(value);
            return;
        }
        if (this.kind == 9) {
            Object single;
            try {
                single = Objects.requireNonNull(((Mapper) this.second).apply(value), "The single returned by the mapper is null");
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                ((SingleValueObserver) this.first).onError(error);
                return;
            }
            if (!isDisposed()) {
                ((SingleValueSource) single).j(new DisposableSubscription(this.first, this, (byte) 2));
            }
            return;
        }
        if (this.kind != 10) {
            onNext(value);
            return;
        }
        Object source;
        try {
            source = Objects.requireNonNull(((Consumer2) this.second).apply(value), "The mapper returned a null EventSource");
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            onError(error);
            return;
        }
        if (!isDisposed()) {
            ((EventSource) source).subscribe(new DisposableSubscription(this.first, this, (byte) 4));
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                try {
                    run(this.second);
                } catch (Throwable error) {
                    Exceptions.rethrowFatal(error);
                    ErrorLogger.onError(error);
                }
                lazySet(DisposableHelper.DISPOSED);
                return;
            case 3:
                ((Source) this.second).subscribe(new DisposableSubscription(this.first, this, (byte) 4));
                return;
            case 6:
            case 8:
                ((SingleValueSource) this.second).j(new DisposableSubscription(this.first, this, (byte) 2));
                return;
            default:
                ((ResultObserver2) this.first).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.kind == 2 || this.kind == 6 || this.kind == 8 || this.kind == 9) {
            ((SingleValueObserver) this.first).onError(error);
            return;
        }
        if (this.kind != 0) {
            ((ResultObserver2) this.first).onError(error);
            return;
        }
        try {
            accept(this.first, error);
        } catch (Throwable inner) {
            Exceptions.rethrowFatal(inner);
            ErrorLogger.onError(new io.reactivex.exceptions.CompositeException(error, inner));
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        if (this.kind == 1) {
            this.resource.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    // The callbacks given to kind 0 come in the shapes of several callback types.
    private static void run(Object action) throws Exception {
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof ThrowingRunnable) {
            ((ThrowingRunnable) action).run();
        } else {
            ((io.reactivex.functions.Action) action).run();
        }
    }

    private static void accept(Object consumer, Throwable error) throws Exception {
        if (consumer instanceof Consumer3) {
            ((Consumer3) consumer).accept(error);
        } else {
            ((io.reactivex.functions.Consumer) consumer).accept(error);
        }
    }
}
