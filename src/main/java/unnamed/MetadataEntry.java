/*
 * One emoji metadata item of the font's FlatBuffers metadata table: field 0 is its id and field 6
 * the vector of codepoints that make the emoji.
 */
package unnamed;

public final class MetadataEntry extends TableView {
    public final int codepointsLength() {
        int offset = fieldOffset(16);
        return offset != 0 ? vectorLength(offset) : 0;
    }

    /** The codepoint at index, or 0 when the item holds no codepoints. */
    public final int codepoints(int index) {
        int offset = fieldOffset(16);
        return offset != 0 ? this.buffer.getInt(vectorStart(offset) + index * 4) : 0;
    }
}
