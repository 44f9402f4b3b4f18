/*
 * A camera feature that a session may be asked to combine with others (frame rate, HDR, ...).
 */
package unnamed;

public abstract class FeatureSpec {
    public abstract FeatureType getType();

    /**
     * Whether this feature on its own is supported by the camera for the request; a feature
     * with no limit of its own is.
     */
    public boolean isSupported(CameraDeviceInfo camera, FeatureGroupRequest request) {
        return true;
    }
}
