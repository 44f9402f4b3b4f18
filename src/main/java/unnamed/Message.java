/*
 * Kept under one name for two jobs, told apart by how it is built.
 * - Message(name, 0) is a function that pairs the name it holds with the value it is given
 *   (a kotlin Pair of name and value), for example a waveform's key with the waveform.
 * - Message(listener) counts the images an image reader announces: count goes up under lock for
 *   each one, then dispatch hands the reader on to listener.
 */
package unnamed;

import kotlin.Pair;

public final class Message implements Consumer2 {
    public final String name;
    public final byte kind;
    public final Object lock = new Object();
    public int count;
    public MessageSink listener;

    public Message(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    public Message(MessageSink listener) {
        this.name = null;
        this.kind = (byte) 6;
        this.listener = listener;
    }

    @Override
    public final Object apply(Object value) {
        return new Pair(name, value);
    }

    /** Hands the reader that has a new image on to the listener, if one is set. */
    public final void dispatch(ImageReaderSource source) {
        MessageSink sink = listener;
        if (sink != null) {
            sink.forward(source);
        }
    }
}
