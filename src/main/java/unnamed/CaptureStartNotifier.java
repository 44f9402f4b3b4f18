/*
 * Tells the request in holder that its capture has started (TaskRunnable kind 12, on the main
 * thread).
 */
package unnamed;

public final class CaptureStartNotifier {
    public final Object holder;

    public CaptureStartNotifier(RequestHolder holder) {
        this.holder = holder;
    }
}
