/*
 * Rules for a Disposable2 kept in a field or an AtomicReference. DISPOSED marks a slot whose
 * holder was disposed: whatever is put there afterwards is disposed at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable2 {
    DISPOSED;

    public static boolean isDisposed(Disposable2 d) {
        return d == DISPOSED;
    }

    // Puts next into the slot and disposes what was there; false if the slot was already disposed.
    public static boolean set(AtomicReference field, Disposable2 next) {
        for (;;) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, next)) {
                if (current != null) {
                    ((Disposable2) current).dispose();
                }
                return true;
            }
        }
    }

    // set for an RxJava Disposable: it goes into the slot through a Disposable2 that forwards to it.
    public static boolean set(AtomicReference field, io.reactivex.disposables.Disposable next) {
        return set(field, next == null ? null : new Disposable2() {
            @Override
            public void dispose() {
                next.dispose();
            }

            @Override
            public boolean isDisposed() {
                return next.isDisposed();
            }
        });
    }

    // Like set, but the old value is left running.
    public static boolean replace(AtomicReference field, Disposable2 next) {
        for (;;) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    // Fills an empty slot once. A second value is disposed and reported as a protocol error.
    public static boolean setOnce(AtomicReference field, Disposable2 next) {
        if (next == null) {
            ErrorLogger.onError(new NullPointerException("next is null"));
            return false;
        }
        if (!field.compareAndSet(null, next)) {
            next.dispose();
            if (field.get() != DISPOSED) {
                reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable2) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    // An observer may be subscribed once: a second upstream is disposed and reported.
    public static boolean validate(Disposable2 current, Disposable2 next) {
        if (next == null) {
            ErrorLogger.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    public static void reportDisposableSet() {
        ErrorLogger.onError(new IllegalStateException("Disposable already set!"));
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
