/*
 * Constants of a buffered channel's cell list, a linked list of ChannelSegments.
 */
package unnamed;

public abstract class ChannelHelpers {
    /** Cells per segment. */
    public static final int SEGMENT_SIZE = 32;

    /** Cell state of a sender or receiver that was cancelled while waiting. */
    public static final SentinelSymbol INTERRUPTED = new SentinelSymbol("INTERRUPTED");

    /** Placeholder segment that stands before the first real one. */
    public static final ChannelSegment NULL_SEGMENT = new ChannelSegment(-1L, null, null, 0);
}
