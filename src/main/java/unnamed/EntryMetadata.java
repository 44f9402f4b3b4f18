/*
 * Describes the entries of a protobuf map field: the key type, the value type and the value an
 * absent value reads as.
 */
package unnamed;

public final class EntryMetadata {
    public final WireType keyType;
    public final WireType valueType;
    public final Object defaultValue;

    public EntryMetadata(WireType keyType, WireType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
