/*
 * MediaCodec callback of a codec session; its events are handled on the session's executor and
 * dropped once the session is released.
 */
package unnamed;

public class CodecCallback {
    public final CodecSession session;

    public CodecCallback(CodecSession session) {
        this.session = session;
    }
}
