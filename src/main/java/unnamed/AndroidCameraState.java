/*
 * The state of a camera device as the platform reported it (opened, closed, disconnected or
 * failed with an error code).
 */
package unnamed;

public final class AndroidCameraState {
    public final String cameraId;
    public final int state;

    /** The dispatcher the camera's state is read on. */
    public Dispatcher dispatcher = DefaultDispatchers.DEFAULT;
    /** Set once the camera has been closed. */
    public volatile boolean closed;

    public AndroidCameraState(String cameraId, int state) {
        this.cameraId = cameraId;
        this.state = state;
    }

    /** Closes the camera; closing it again changes nothing. */
    public void close() {
        closed = true;
    }
}
