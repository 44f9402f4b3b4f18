/*
 * A single-value source built from a task. Kind 5 calls the Callable in source when subscribed
 * and gives its result, or the error it throws; a null result is an error.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PerformanceMedia extends SingleChain {
    public final Object source;
    public final byte kind;

    public PerformanceMedia(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void execute(SingleValueObserver observer) {
        BooleanDisposable disposable = new BooleanDisposable();
        observer.c(disposable);
        Object value;
        try {
            value = ((Callable) source).call();
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            } else {
                ErrorLogger.onError(error);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(value);
        }
    }

    /** Remembers only whether it was disposed. */
    public static final class BooleanDisposable implements Disposable2 {
        public volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
