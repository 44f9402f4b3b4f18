/*
 * Function object for ChannelHelpers.createSegment taking two arguments. combine builds a new
 * ChannelSegment from the id and the previous segment, which becomes the predecessor and supplies
 * the channel.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FirebaseRequestBase implements BinaryOperation {
    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, ChannelHelpers.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public CreateSegmentFunction(int arity, Class klass, String name, String descriptor, int flags) {
        super(arity, klass, name, descriptor, flags);
    }

    @Override
    public final Object combine(Object id, Object prev) {
        // id must be a Number; it is converted to long.
        long id2 = ((Number) id).longValue();
        ChannelSegment prev2 = (ChannelSegment) prev;
        ChannelSegment sentinel = ChannelHelpers.NULL_SEGMENT;
        // prev must be non-null with a non-null channel; otherwise requireNonNull throws.
        return new ChannelSegment(id2, prev2, Objects.requireNonNull(prev2.channel), 0);
    }
}
