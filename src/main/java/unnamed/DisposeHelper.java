/*
 * Disposal helpers for subscriptions.
 */
package unnamed;

public final class DisposeHelper {
    private DisposeHelper() {
    }

    /** Disposes disposable unless it already is. */
    public static void dispose(Disposable2 disposable) {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
