/*
 * The result of one output of one stream in a Frame. frameNumber holds the id of the stream; mask
 * is shared by all outputs of that stream.
 */
package unnamed;

public final class FrameItem {
    public final Frame frame;
    public final int frameNumber;
    public final int outputId;
    public final Mask mask;

    public FrameItem(Frame frame, int streamId, int outputId, Mask mask) {
        this.frame = frame;
        this.frameNumber = streamId;
        this.outputId = outputId;
        this.mask = mask;
    }
}
