/*
 * The waiter a camera session's repeating request tells when its first frame is captured. Kind 2
 * is the first request of a newly configured session (CaptureSessionCallback): no one waits on
 * it, so being told changes nothing.
 */
package unnamed;

public final class CaptureHook implements Disposable3 {
    public final byte kind;

    public CaptureHook(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onDone() {
    }
}
