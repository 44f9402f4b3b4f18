/*
 * A capture request being processed: its id (used in the log) and the tracker of the photo it
 * belongs to.
 */
package unnamed;

public final class CaptureJob {
    public final int requestId;
    public final CaptureTracker tracker;

    public CaptureJob(int requestId, CaptureTracker tracker) {
        this.requestId = requestId;
        this.tracker = tracker;
    }
}
