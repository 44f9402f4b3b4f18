/*
 * Base of protobuf-lite messages. The top bit of stateBits marks an instance still mutable (new
 * instances start mutable, with every bit set); freezing clears it. dynamicMethod runs the
 * per-message operations by number: 4 makes a new mutable instance, 5 a new builder and 6 gives
 * the default instance.
 */
package unnamed;

public abstract class ProtoMessage extends AbstractMessageLite {
    public static final int MUTABLE_FLAG = 0x80000000;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    public int stateBits = -1;

    public final boolean isMutable() {
        return (this.stateBits & MUTABLE_FLAG) != 0;
    }

    public final ProtoMessage newMutableInstance() {
        return (ProtoMessage) dynamicMethod(NEW_MUTABLE_INSTANCE);
    }

    public abstract Object dynamicMethod(int method);
}
