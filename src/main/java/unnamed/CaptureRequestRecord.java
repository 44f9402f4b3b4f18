/*
 * A capture request being processed: its id and the state of its callback.
 */
package unnamed;

public final class CaptureRequestRecord {
    public final int requestId;
    public final CaptureCallbackState callback = new CaptureCallbackState();

    public CaptureRequestRecord(int requestId) {
        this.requestId = requestId;
    }
}
