/*
 * Progress of one capture request's callback: started once the camera began the capture,
 * aborted when the request was dropped first.
 */
package unnamed;

public final class CaptureCallbackState {
    public boolean started;
    public boolean aborted;
}
