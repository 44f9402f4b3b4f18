/*
 * The capture requests of one submission (a list of CaptureSettings) and the state of the
 * session they were submitted in (a SessionState).
 */
package unnamed;

public final class CaptureBatch {
    public Object state;
    public Object requests;

    public CaptureBatch(Object state, Object requests) {
        this.state = state;
        this.requests = requests;
    }
}
