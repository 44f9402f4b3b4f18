/*
 * The information a frame carries (FrameInfo) as a frame hands it out.
 */
package unnamed;

public final class FrameInfoHolder {
    public final FrameInfo info;

    public FrameInfoHolder(FrameInfo info) {
        this.info = info;
    }

    /** When the frame was captured, in the image's time base. */
    public long getTimestamp() {
        return info.timestamp;
    }
}
