/*
 * Constants of the semaphore's waiting queue, a linked list of PermitSegments.
 */
package unnamed;

public abstract class SemaphoreFunctions {
    /** Waiting acquirers per segment. */
    public static final int SEGMENT_SIZE = 16;

    /** Slot value of an acquirer that was cancelled while waiting. */
    public static final SentinelSymbol CANCELLED = new SentinelSymbol("CANCELLED");
}
