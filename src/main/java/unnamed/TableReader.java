/*
 * Reads one element of a table-vector field from a FlatBuffers-style byte buffer. It follows the
 * relative offsets, then points a TableView at the target table and its vtable.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TableReader extends FlatTable {

    public final void getVectorElement(TableView tableView, int i) {
        // Field slot 6 of this table. An offset of 0 means the field is absent, and tableView is
        // then left unchanged.
        int offset = fieldOffset(6);
        if (offset != 0) {
            int i2 = offset + this.position;
            // Address of the i-th element of the vector, which holds a relative offset to the table
            int i3 = this.buffer.getInt(i2) + i2 + 4 + (i << 2);
            // The element holds an offset relative to its own address, which leads to the target
            // table.
            int i4 = this.buffer.getInt(i3) + i3;
            ByteBuffer byteBuffer = this.buffer;
            tableView.buffer = byteBuffer;
            if (byteBuffer != null) {
                tableView.position = i4;
                // The table's first int is a signed distance back to its vtable, whose first short
                // is the vtable size.
                tableView.vtablePosition = i4 - byteBuffer.getInt(i4);
                tableView.vtableSize = tableView.buffer.getShort(tableView.vtablePosition);
                return;
            }
            tableView.position = 0;
            tableView.vtablePosition = 0;
            tableView.vtableSize = 0;
        }
    }
}
