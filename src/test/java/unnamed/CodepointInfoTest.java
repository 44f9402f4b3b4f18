package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class CodepointInfoTest {
    /** A metadata list whose vector holds one item: id 0x1f600, codepoints 1f600 and 1f601. */
    private static MetadataRepo repo() {
        ByteBuffer buffer = ByteBuffer.allocate(68).order(ByteOrder.LITTLE_ENDIAN);
        // list vtable at 0: 8 bytes, field 1 (the item vector) at table offset 4
        buffer.putShort(0, (short) 8).putShort(4, (short) 0).putShort(6, (short) 4);
        // list table at 8, its vector at 16 with one item table at 44
        buffer.putInt(8, 8).putInt(12, 4).putInt(16, 1).putInt(20, 24);
        // item vtable at 24: 18 bytes, id at table offset 4, codepoints at table offset 8
        buffer.putShort(24, (short) 18).putShort(28, (short) 4).putShort(40, (short) 8);
        buffer.putInt(44, 20).putInt(48, 0x1f600).putInt(52, 4);
        buffer.putInt(56, 2).putInt(60, 0x1f600).putInt(64, 0x1f601);
        TableReader list = new TableReader();
        list.buffer = buffer;
        list.position = 8;
        list.vtablePosition = 0;
        list.vtableSize = 8;
        MetadataRepo repo = new MetadataRepo();
        repo.c = list;
        return repo;
    }

    @Test
    public void toStringReadsTheItemIdAndCodepointsFromTheMetadataList() {
        String text = new CodepointInfo(repo(), 0).toString();
        assertTrue(text, text.endsWith(", id:1f600, codepoints:1f600 1f601 "));
    }
}
