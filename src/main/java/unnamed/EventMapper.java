/*
 * Maps the outcome of a request back to the event it was made for. Kind 4: once an UpdateEvent is
 * published, gives that event. Kind 0 (INSTANCE): the value is itself the event, given on
 * unchanged, as a stream's map step.
 */
package unnamed;

public final class EventMapper implements Consumer2, io.reactivex.functions.Function<Object, Object> {
    public static final EventMapper INSTANCE = new EventMapper(null, (byte) 0);

    public final Object event;
    public final byte kind;

    public EventMapper(Object event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object apply(Object outcome) {
        return kind == 0 ? outcome : event;
    }
}
