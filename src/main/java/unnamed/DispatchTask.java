/*
 * Runnable that delivers one CaptureRequest2 to a PlayerListener callback chosen by kind: 0 calls
 * onStopped, 1 calls onPlaybackStarted, and anything else calls onPlaybackPrepared, on whatever
 * thread runs it.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final PlayerListener target;
    public final CaptureRequest2 item;

    public DispatchTask(PlayerListener target, CaptureRequest2 item, byte kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void run() {
        PlayerListener target = this.target;
        CaptureRequest2 item = this.item;

        switch (kind) {
            case 0:
                target.onStopped(item);
                break;
            case 1:
                target.onPlaybackStarted(item);
                break;
            default:
                target.onPlaybackPrepared(item);
                break;
        }
    }
}
