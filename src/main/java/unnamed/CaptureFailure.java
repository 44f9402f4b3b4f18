/*
 * A capture error tagged with the id of the capture config it came from (-1 when unknown).
 */
package unnamed;

public final class CaptureFailure {
    public final int configId;
    public final CaptureError error;

    public CaptureFailure(int configId, CaptureError error) {
        this.configId = configId;
        this.error = error;
    }
}
