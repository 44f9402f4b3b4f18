package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ProtoUtf8Test {
    static final String TEXT = "h\u00e9llo \u20ac \ud83d\ude00";

    @Test
    public void bothDecodersReadValidUtf8() throws Exception {
        byte[] bytes = ("xx" + TEXT).getBytes(StandardCharsets.UTF_8);
        assertEquals(TEXT, new Utf8Decoder((byte) 0).e(2, bytes.length - 2, bytes));
        assertEquals(TEXT, new Utf8Decoder((byte) 1).e(2, bytes.length - 2, bytes));
        assertEquals(TEXT, Utf8Encoding.IMPL.e(2, bytes.length - 2, bytes));
    }

    @Test
    public void malformedInputIsRejected() {
        byte[][] bad = {{(byte) 0xC0, (byte) 0x80}, {(byte) 0xE0, (byte) 0x80, (byte) 0x80}, {(byte) 0xED, (byte) 0xA0, (byte) 0x80}, {(byte) 0xE2, (byte) 0x82}};
        for (byte[] input : bad) {
            for (byte kind = 0; kind < 2; kind++) {
                try {
                    new Utf8Decoder(kind).e(0, input.length, input);
                    fail("accepted " + input.length + " bytes with kind " + kind);
                } catch (InvalidProtocolBufferException expected) {
                }
            }
        }
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void rangePastTheEndIsRejected() throws Exception {
        new Utf8Decoder((byte) 0).e(8, 5, new byte[10]);
    }

    @Test
    public void encodedLengthCountsUtf8Bytes() {
        assertEquals(TEXT.getBytes(StandardCharsets.UTF_8).length, Utf8Encoding.encodedLength(TEXT));
        assertEquals(3, Utf8Encoding.encodedLength("abc"));
        try {
            Utf8Encoding.encodedLength("a\ud83d");
            fail();
        } catch (SurrogateException expected) {
        }
    }

    @Test
    public void messageInfoFlagsAreReadFromPackedLeadingChars() {
        assertEquals(5, new RawMessageInfo(Encoding.DEFAULT_INSTANCE, "\u0005rest", new Object[0]).flags);
        assertEquals(1, new RawMessageInfo(Encoding.DEFAULT_INSTANCE, "\u0005", new Object[0]).getSyntax());
        assertEquals(3, new RawMessageInfo(Encoding.DEFAULT_INSTANCE, "\u0004", new Object[0]).getSyntax());
        assertEquals(2, new RawMessageInfo(Encoding.DEFAULT_INSTANCE, "\u0000", new Object[0]).getSyntax());
        // a char from U+D800 up carries 13 bits and continues into the next char
        RawMessageInfo packed = new RawMessageInfo(Encoding.DEFAULT_INSTANCE, "\ue001\u0002", new Object[0]);
        assertEquals(1 | (2 << 13), packed.flags);
    }

    @Test
    public void mapEntryMetadataAndRegistry() {
        assertSame(WireType.UINT32, Uint32Fields.metadata.keyType);
        assertFalse(Uint32Fields.metadata.valueType.isPackable());
        assertFalse(((ProtoMessage) Uint32Fields.metadata.defaultValue).isMutable());
        ProtoMessage fresh = Encoding.DEFAULT_INSTANCE.newMutableInstance();
        assertEquals(true, fresh.isMutable());
        assertSame(ExtensionRegistryHolder.EMPTY_INSTANCE, ExtensionRegistryHolder.getInstance());
        assertSame(ExtensionRegistryHolder.getInstance(), ExtensionRegistryHolder.getInstance());
    }
}
