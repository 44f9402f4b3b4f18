/*
 * Value holder pairing a camera device wrapper with the camera state it was opened in; two results
 * are equal when both parts compare equal.
 */
package unnamed;

public final class AwaitOpenCameraResult {
  public final CameraDeviceWrapper cameraDeviceWrapper;

  public final AndroidCameraState androidCameraState;

  public AwaitOpenCameraResult(
      CameraDeviceWrapper cameraDeviceWrapper, AndroidCameraState androidCameraState) {
    this.cameraDeviceWrapper = cameraDeviceWrapper;
    this.androidCameraState = androidCameraState;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AwaitOpenCameraResult)) {
      return false;
    }
    AwaitOpenCameraResult other = (AwaitOpenCameraResult) obj;
    if (!Logger2.equal(cameraDeviceWrapper, other.cameraDeviceWrapper)) {
      return false;
    }
    if (!Logger2.equal(androidCameraState, other.androidCameraState)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the two field hashes as 31 * h(wrapper) + h(state), with a null field counted as 0,
    // so hashes 2 and 5 give 67; objects equal under equals therefore share a hash.
    return (31 * (cameraDeviceWrapper == null ? 0 : cameraDeviceWrapper.hashCode())
        + (androidCameraState == null ? 0 : androidCameraState.hashCode()));
  }

  @Override
  public final String toString() {
    return "AwaitOpenCameraResult(cameraDeviceWrapper="
        + cameraDeviceWrapper + ", androidCameraState=" + androidCameraState
        + ")";
  }
}
