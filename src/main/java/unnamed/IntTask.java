/*
 * Tells a font callback that its request failed with the given status when run (kind 1).
 */
package unnamed;

public final class IntTask implements Runnable {
    public final FontCallback callback;
    public final int status;
    public final byte kind;

    public IntTask(FontCallback callback, int status, byte kind) {
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
