/*
 * What a disk cache put writes: the encoder (primary), the data (secondary) and the encode options
 * (tertiary).
 */
package unnamed;

public final class EntryHolder {
    public final DataEncoder primary;
    public final Object secondary;
    public final EncodeOptions tertiary;

    public EntryHolder(DataEncoder encoder, Object data, EncodeOptions options) {
        this.primary = encoder;
        this.secondary = data;
        this.tertiary = options;
    }
}
