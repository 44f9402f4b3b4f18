/*
 * Checks the two segment factories. CREATE_SEGMENT builds a ChannelSegment with the given id,
 * linked back to the given segment and sharing its channel, and SEGMENT_CREATOR builds a
 * PermitSegment linked back the same way. A permit segment with a successor counts as removed only
 * after every one of its slots has been cancelled.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SegmentFunctionsTest {
    @Test
    public void channelSegmentCreatorLinksToPreviousAndKeepsItsChannel() {
        Object channel = new Object();
        ChannelSegment first = new ChannelSegment(0L, null, channel, 1);
        // combine takes the new id and the previous segment; the new segment points back but has
        // no next until trySetNext links it forward.
        ChannelSegment next = (ChannelSegment) CreateSegmentFunction.CREATE_SEGMENT.combine(1, first);
        assertEquals(1L, next.id);
        assertSame(first, next.getPrev());
        assertSame(channel, next.channel);
        assertTrue(first.trySetNext(next));
        assertSame(next, first.getNext());
        try {
            CreateSegmentFunction.CREATE_SEGMENT.combine(2L, ChannelHelpers.NULL_SEGMENT);
            fail();
        } catch (NullPointerException expected) {
            // the placeholder segment belongs to no channel
        }
    }

    @Test
    public void permitSegmentIsRemovedOnceEverySlotIsCancelled() {
        PermitSegment head = new PermitSegment(0L, null, 2);
        // The new segment's id and back link come from combine's arguments, id 1 and head.
        PermitSegment segment = (PermitSegment) SegmentCreatorFunction.SEGMENT_CREATOR.combine(1L, head);
        assertEquals(1L, segment.id);
        assertSame(head, segment.getPrev());
        // Only a segment that is not the tail of the list can be removed.
        head.trySetNext(segment);
        segment.trySetNext(new PermitSegment(2L, segment, 0));
        // isRemoved is checked before each cancellation, so it stays false until the last of the
        // SEGMENT_SIZE slots is cancelled.
        for (int i = 0; i < SemaphoreFunctions.SEGMENT_SIZE; i++) {
            assertFalse(segment.isRemoved());
            segment.onCancellation(i, null, null);
            // Each cancelled slot holds the CANCELLED marker.
            assertSame(SemaphoreFunctions.CANCELLED, segment.acquirers.get(i));
        }
        assertTrue(segment.isRemoved());
    }
}
