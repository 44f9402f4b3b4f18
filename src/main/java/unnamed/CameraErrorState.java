/*
 * An immutable value wrapping the last CameraError. Two instances are equal when Logger2.areEqual
 * holds for their errors, and the hash uses only the error's code. A null error hashes to 0.
 */
package unnamed;

public final class CameraErrorState implements ErrorState {
    public final CameraError lastCameraError;

    public CameraErrorState(CameraError cameraError) {
        this.lastCameraError = cameraError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CameraErrorState)) {
            return false;
        } else if (!Logger2.areEqual(this.lastCameraError, ((CameraErrorState) other).lastCameraError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraError cameraError = this.lastCameraError;
        if (cameraError == null) {
            return 0;
        } else {
            return Integer.hashCode(cameraError.code);
        }
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + this.lastCameraError + ")";
    }
}
