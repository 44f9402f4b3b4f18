/*
 * Helpers between camera requests and the capture callbacks that the app registers.
 */
package unnamed;

public abstract class CameraUtils {
    /** The capture config id the request was tagged with, or -1 when it carries none. */
    public static int wrap(CaptureRequest2 request) {
        return (Integer) request.getOrDefault(TagKeys.CAPTURE_CONFIG_ID, -1);
    }
}
