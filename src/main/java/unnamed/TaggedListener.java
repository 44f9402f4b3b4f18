/*
 * A MessageSink that hands on each notification with source replaced by its own (kind 23: a
 * wrapping image reader passes itself as the reader that has a new image).
 */
package unnamed;

public final class TaggedListener implements MessageSink {
    public final Object source;
    public final MessageSink sink;
    public final byte kind;

    public TaggedListener(Object source, MessageSink sink, byte kind) {
        this.source = source;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void forward(Object ignored) {
        sink.forward(source);
    }
}
