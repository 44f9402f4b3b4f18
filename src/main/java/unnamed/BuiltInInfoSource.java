/*
 * The message-info source that is always present. INSTANCE is tried first; a second instance
 * stands in when the descriptor-based source cannot be loaded.
 */
package unnamed;

public final class BuiltInInfoSource implements MessageInfoSource {
    public static final BuiltInInfoSource INSTANCE = new BuiltInInfoSource((byte) 0);

    public final byte kind;

    public BuiltInInfoSource(byte kind) {
        this.kind = kind;
    }
}
