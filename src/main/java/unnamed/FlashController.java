/*
 * Screen flash for a capture: the listener waiting for the flash to be applied (pendingListener,
 * null when none) is told once applyPending runs. lock guards it.
 */
package unnamed;

public final class FlashController {
    public final Object lock = new Object();
    public Runnable pendingListener;

    /** Tells the waiting listener, if any, that the flash is applied, and forgets it. */
    public final void applyPending() {
        synchronized (lock) {
            Runnable listener = pendingListener;
            pendingListener = null;
            if (listener != null) {
                listener.run();
            }
        }
    }
}
