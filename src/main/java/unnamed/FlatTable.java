/*
 * A table in a FlatBuffers byte buffer: the table starts at position, and its vtable, of
 * vtableSize bytes, at vtablePosition. fieldOffset reads a field's offset from the vtable.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;
    public int vtablePosition;
    public int vtableSize;

    /**
     * Offset of a field from the table's start, looked up at vtableOffset in the vtable; 0 when
     * the vtable is too short to hold it, which means the field is absent.
     */
    public final int fieldOffset(int vtableOffset) {
        if (vtableOffset < this.vtableSize) {
            return this.buffer.getShort(this.vtablePosition + vtableOffset);
        }
        return 0;
    }

    /** Start of the vector whose relative offset sits at the given field offset. */
    public final int vectorStart(int fieldOffset) {
        int at = fieldOffset + this.position;
        return at + this.buffer.getInt(at) + 4;
    }

    /** Element count of the vector whose relative offset sits at the given field offset. */
    public final int vectorLength(int fieldOffset) {
        int at = fieldOffset + this.position;
        return this.buffer.getInt(at + this.buffer.getInt(at));
    }
}
