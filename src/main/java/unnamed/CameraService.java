/*
 * The app's camera service for calls; TAG is the log tag of its capture code.
 */
package unnamed;

public final class CameraService {
    public static final String TAG = "CameraService";
}
