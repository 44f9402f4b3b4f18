/*
 * The session a camera's state holder keeps for a camera that went idle with the given
 * configuration.
 */
package unnamed;

public final class StateSession {
    public final CameraConfig config;

    public StateSession(CameraConfig config) {
        this.config = config;
    }
}
