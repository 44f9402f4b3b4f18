/*
 * A function object, shared as SEGMENT_CREATOR, that builds a new PermitSegment from a numeric id
 * and the previous segment, with a starting count of 0. Its constructor passes the arity, owner,
 * name, signature and flags to FirebaseRequestBase.
 */
package unnamed;

public final class SegmentCreatorFunction extends FirebaseRequestBase implements BinaryOperation {
    public static final SegmentCreatorFunction SEGMENT_CREATOR = new SegmentCreatorFunction(2, SemaphoreFunctions.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    
    @Override
    public final Object combine(final Object o, final Object o2) {
        // The first argument must be a Number; its long value becomes the segment id.
        final long id = ((Number)o).longValue();
        final PermitSegment previous = (PermitSegment)o2;
        final int segmentSize = SemaphoreFunctions.SEGMENT_SIZE;
        return new PermitSegment(id, previous, 0);
    }

    public SegmentCreatorFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
