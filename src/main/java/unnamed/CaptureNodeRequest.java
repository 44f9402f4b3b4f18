/*
 * A capture request that a capture node is processing, identified by its request id.
 */
package unnamed;

public final class CaptureNodeRequest {
    public final int requestId;

    public CaptureNodeRequest(int requestId) {
        this.requestId = requestId;
    }
}
