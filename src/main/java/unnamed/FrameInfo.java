/*
 * What is known of one captured frame: its capture result (null when there is none), its tags
 * and its timestamp, with a kind byte.
 */
package unnamed;

public final class FrameInfo {
    public final Object captureResult;
    public final Object tags;
    public final long timestamp;
    public final byte kind;

    public FrameInfo(Object captureResult, Object tags, long timestamp, byte kind) {
        this.captureResult = captureResult;
        this.tags = tags;
        this.timestamp = timestamp;
        this.kind = kind;
    }
}
