/*
 * The builder of one protobuf-lite message: a MessageBuilder over the message's default instance,
 * adding no behavior.
 */
package unnamed;

public final class ContextBoundAdapter extends MessageBuilder {
    public ContextBoundAdapter(ProtoMessage state) {
        super(state);
    }
}
