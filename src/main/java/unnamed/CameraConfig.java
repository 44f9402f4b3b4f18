/*
 * What a camera pipeline is created from; settings go to the pipeline's CameraRoot.
 */
package unnamed;

public final class CameraConfig {
    public final Object settings;

    public CameraConfig(Object settings) {
        this.settings = settings;
    }
}
