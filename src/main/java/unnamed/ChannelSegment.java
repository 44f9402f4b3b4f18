/*
 * One segment of a buffered channel's cells: SEGMENT_SIZE cells, each an element slot and a state
 * slot, belonging to channel. It is a segment of kotlinx's concurrent linked list; a segment whose
 * cells are all cancelled and that no pointer refers to is removed from the list.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Segment;

public final class ChannelSegment extends Segment<ChannelSegment> {
    public final Object channel;
    public final AtomicReferenceArray cells = new AtomicReferenceArray(ChannelHelpers.SEGMENT_SIZE * 2);

    public ChannelSegment(long id, ChannelSegment prev, Object channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
    }

    @Override
    public int getNumberOfSlots() {
        return ChannelHelpers.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, Throwable cause, kotlin.coroutines.CoroutineContext context) {
        cells.set(index * 2, null);
        cells.set(index * 2 + 1, ChannelHelpers.INTERRUPTED);
        onSlotCleaned();
    }
}
