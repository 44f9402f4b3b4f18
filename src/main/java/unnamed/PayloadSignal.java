/*
 * A payload handed on to a MessageSink (DispatchTask3 with a tag other than 23); it carries the
 * payload.
 */
package unnamed;

public final class PayloadSignal {
    public final Object payload;

    public PayloadSignal(Object payload) {
        this.payload = payload;
    }
}
