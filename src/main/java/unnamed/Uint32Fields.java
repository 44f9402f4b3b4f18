/*
 * Holds map-entry metadata for uint32 keys and message values, with Encoding.DEFAULT_INSTANCE as
 * the default value.
 */
package unnamed;

public abstract class Uint32Fields {
    public static final EntryMetadata metadata;

    static {
        WireType keyType = WireType.UINT32;
        MessageWireType valueType = WireType.MESSAGE;
        Encoding defaultValue = Encoding.DEFAULT_INSTANCE;
        metadata = new EntryMetadata(keyType, valueType, defaultValue);
    }
}
