/*
 * Declares a closable camera session whose single, burst and repeating submissions may throw
 * CameraAccessException. It also offers queries for the session config, the input surface, whether
 * the session is busy or closed, and whether a given request list may be captured.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public interface CaptureSession extends CameraObjectWrapper, AutoCloseable {
    Integer capture(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    /**
     * The burst is passed as a raw ArrayList, so the signature does not fix what the list must
     * hold.
     */
    Integer captureBurst(ArrayList arrayList, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    CaptureSessionConfig getSessionConfig();

    Surface getInputSurface();

    boolean isBusy();

    boolean isCaptureAllowed(List list);

    boolean isClosed();

    Integer setRepeatingBurst(ArrayList arrayList, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    Integer setRepeatingRequest(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;
}
