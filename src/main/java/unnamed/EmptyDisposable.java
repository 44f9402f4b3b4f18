/*
 * The Disposable2 handed to an observer when there is nothing to dispose; it always reads as
 * disposed.
 */
package unnamed;

public enum EmptyDisposable implements Disposable2 {
    INSTANCE;

    // Subscribes the observer to nothing and ends it at once with the error.
    public static void error(Throwable error, Observer observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    // Subscribes the observer to nothing and completes it at once.
    public static void complete(Observer observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
