/*
 * The pending release of a camera preview: the action runs once, on the first run or release,
 * and later calls do nothing.
 */
package unnamed;

public final class CameraPreviewCleanup implements Runnable {
    private Runnable action;

    public CameraPreviewCleanup(Runnable action) {
        this.action = action;
    }

    @Override
    public synchronized void run() {
        Runnable pending = action;
        action = null;
        if (pending != null) {
            pending.run();
        }
    }

    public void release() {
        run();
    }
}
