/*
 * One segment of a semaphore's waiting queue: SEGMENT_SIZE slots, each empty, holding a waiting
 * acquirer, or CANCELLED. It is a segment of kotlinx's concurrent linked list; a segment whose
 * slots are all cancelled and that no pointer refers to is removed from the list.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Segment;

public final class PermitSegment extends Segment<PermitSegment> {
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreFunctions.SEGMENT_SIZE);

    public PermitSegment(long id, PermitSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreFunctions.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, Throwable cause, kotlin.coroutines.CoroutineContext context) {
        acquirers.set(index, SemaphoreFunctions.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
