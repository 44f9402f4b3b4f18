/*
 * The field type of embedded messages: length-delimited and never packed.
 */
package unnamed;

public final class MessageWireType extends WireType {
    public MessageWireType() {
        super("MESSAGE", WIRETYPE_LENGTH_DELIMITED);
    }

    @Override
    public boolean isPackable() {
        return false;
    }
}
