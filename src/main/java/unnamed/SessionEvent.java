/*
 * Tells that a camera session is ready (holder names it).
 */
package unnamed;

public final class SessionEvent {
    public final CameraSessionHolder holder;

    public SessionEvent(CameraSessionHolder holder) {
        this.holder = holder;
    }
}
