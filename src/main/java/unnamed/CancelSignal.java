/*
 * One-shot cancellation flag that notifies a single listener. cancel() calls the listener outside
 * the lock, and setListener waits while that call is in progress, so the listener is never swapped
 * mid-notification. A listener set after cancellation is notified at once.
 */
package unnamed;

public final class CancelSignal {
    public boolean cancelled;
    public CancelListener listener;
    // True while cancel() is notifying the listener
    public boolean running;

    public final void cancel() {
        CancelListener currentListener;
        synchronized (this) {
            // Later calls return here, so only the first cancel notifies.
            if (cancelled) return;
            cancelled = true;
            running = true;
            currentListener = listener;
        }

        try {
            if (currentListener != null) {
                currentListener.onCancel();
            }
        } finally {
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }

    public final void setListener(CancelListener newListener) {
        synchronized (this) {
            while (running) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Ignored; keep waiting for cancel() to finish
                }
            }

            if (listener != newListener) {
                listener = newListener;
                // Setting the same listener again does nothing; a new non-null listener set after
                // cancel is notified below, outside the lock.
                if (!cancelled || newListener == null) return;
            } else {
                return;
            }
        }

        // If was cancelled, notify new listener immediately
        newListener.onCancel();
    }
}
