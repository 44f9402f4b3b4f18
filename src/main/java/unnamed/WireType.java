/*
 * Protocol buffer field type with the wire type its values are written with (0 varint, 2
 * length-delimited).
 */
package unnamed;

public class WireType {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final WireType UINT32 = new WireType("UINT32", WIRETYPE_VARINT);
    public static final MessageWireType MESSAGE = new MessageWireType();

    public final String name;
    public final int wireType;

    public WireType(String name, int wireType) {
        this.name = name;
        this.wireType = wireType;
    }

    /** Whether repeated values of this type may be written packed. */
    public boolean isPackable() {
        return this.wireType != WIRETYPE_LENGTH_DELIMITED;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
