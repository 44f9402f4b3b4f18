/*
 * The root of a camera pipeline's components, holding the settings they share.
 */
package unnamed;

public final class CameraRoot {
    public final Object settings;

    public CameraRoot(Object settings) {
        this.settings = settings;
    }
}
