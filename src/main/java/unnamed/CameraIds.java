/*
 * Names derived from a camera id, as used in trace sections.
 */
package unnamed;

public final class CameraIds {
    public static String format(String cameraId) {
        return "Camera-" + cameraId;
    }
}
