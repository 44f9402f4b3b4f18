/*
 * Collects the errors of an operator. The first error is kept; later ones are added to it as
 * suppressed. Once terminated, further errors are refused and go to ErrorLogger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHolder extends AtomicReference<Throwable> {
    public static final Throwable TERMINATED = new Throwable("No further exceptions");
    /** The error a failed account import step leaves in the import screen's state. */
    public static final ErrorHolder DEFAULT = new ErrorHolder();

    public boolean tryAdd(Throwable error) {
        for (;;) {
            Throwable current = get();
            if (current == TERMINATED) {
                ErrorLogger.onError(error);
                return false;
            }
            Throwable next;
            if (current == null) {
                next = error;
            } else {
                next = new RuntimeException("Multiple exceptions");
                next.addSuppressed(current);
                next.addSuppressed(error);
            }
            if (compareAndSet(current, next)) {
                return true;
            }
        }
    }

    public Throwable takeTerminate() {
        Throwable current = get();
        return current != TERMINATED ? getAndSet(TERMINATED) : current;
    }

    // Ends the observer with the collected error, or completes it when there is none.
    public void terminate(SingleObserver observer) {
        Throwable error = takeTerminate();
        if (error == null) {
            observer.onComplete();
        } else if (error != TERMINATED) {
            observer.onError(error);
        }
    }

    public void terminate(Observer observer) {
        Throwable error = takeTerminate();
        if (error == null) {
            observer.onComplete();
        } else if (error != TERMINATED) {
            observer.onError(error);
        }
    }

    // Drops what was collected, once nobody is left to receive it.
    public void clear() {
        Throwable error = takeTerminate();
        if (error != null && error != TERMINATED) {
            ErrorLogger.onError(error);
        }
    }
}
