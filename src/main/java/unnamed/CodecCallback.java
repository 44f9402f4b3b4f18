/*
 * MediaCodec callback of a codec session; its events are handled on the session's executor and
 * dropped once the session is released.
 */
package unnamed;

public class CodecCallback {
    public final CodecSession session;

    /** Set once the codec is reset: events that still arrive for this callback are dropped. */
    public boolean reset;

    public CodecCallback(CodecSession session) {
        this.session = session;
    }

    /** Stops this callback (its codec was reset): it handles no further events. */
    public void invoke() {
        reset = true;
    }
}
