/*
 * Immutable value holding the camera device state callback, the capture session listener and the
 * open-retry timeout, with value equality over all three. Any of the three may be null.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraInteropConfig {
    public final CameraDevice.StateCallback cameraDeviceStateCallback;
    public final MultiTypeHolder2 cameraCaptureSessionListener;
    public final TimeoutNanos cameraOpenRetryMaxTimeoutNs;

    public CameraInteropConfig(CameraDevice.StateCallback cameraDeviceStateCallback, MultiTypeHolder2 cameraCaptureSessionListener, TimeoutNanos cameraOpenRetryMaxTimeoutNs) {
        this.cameraDeviceStateCallback = cameraDeviceStateCallback;
        this.cameraCaptureSessionListener = cameraCaptureSessionListener;
        this.cameraOpenRetryMaxTimeoutNs = cameraOpenRetryMaxTimeoutNs;
    }

    @Override
    public final boolean equals(Object x) {
        if (this == x) {
            return true;
        }
        if (!(x instanceof CameraInteropConfig)) {
            return false;
        }
        CameraInteropConfig cameraInteropConfig = (CameraInteropConfig) x;
        // Each field pair is compared with Logger2.equal, so two configs are equal only when all
        // three fields match.
        return Logger2.equal(this.cameraDeviceStateCallback, cameraInteropConfig.cameraDeviceStateCallback) && Logger2.equal(this.cameraCaptureSessionListener, cameraInteropConfig.cameraCaptureSessionListener) && Logger2.equal(this.cameraOpenRetryMaxTimeoutNs, cameraInteropConfig.cameraOpenRetryMaxTimeoutNs);
    }

    @Override
    public final int hashCode() {
        CameraDevice.StateCallback stateCallback = this.cameraDeviceStateCallback;
        int i = 0;
        // Hashes the fields in order with a factor of 31, counting null as 0 and hashing the
        // timeout by its long value. Example: all fields null give 0, and hashes h1 and h2 with
        // timeout value v give (h1 * 31 + h2) * 31 + Long.hashCode(v).
        int hashCode = (stateCallback == null ? 0 : stateCallback.hashCode()) * 31;
        MultiTypeHolder2 sessionCaptureCallback = this.cameraCaptureSessionListener;
        int hashCode2 = (hashCode + (sessionCaptureCallback == null ? 0 : sessionCaptureCallback.hashCode())) * 31;
        TimeoutNanos timeoutNanos = this.cameraOpenRetryMaxTimeoutNs;
        if (timeoutNanos != null) {
            i = Long.hashCode(timeoutNanos.value);
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Prints each field through string concatenation, so a null field appears as null.
        return "CameraInteropConfig(cameraDeviceStateCallback=" + this.cameraDeviceStateCallback + ", cameraCaptureSessionListener=" + this.cameraCaptureSessionListener + ", cameraOpenRetryMaxTimeoutNs=" + this.cameraOpenRetryMaxTimeoutNs + ")";
    }
}
