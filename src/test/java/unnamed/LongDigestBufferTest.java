/*
 * Tests LongDigestBuffer. update feeds the key bytes and then the long value as eight big-endian
 * bytes into a MessageDigest, and skip advances the wrapped ByteBuffer but rejects a negative
 * count with an IOException.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongDigestBufferTest {

    @Test
    public void digestsTheKeyThenTheValueBigEndian() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        LongDigestBuffer buffer = new LongDigestBuffer();
        buffer.update(new byte[] {9}, 1L, digest);
        buffer.update(new byte[] {9}, 2L, digest);

        MessageDigest expected = MessageDigest.getInstance("MD5");
        // Two updates give the key 9 followed by 1 as 00 00 00 00 00 00 00 01, and then the key 9
        // followed by 2 in the same eight-byte form.
        expected.update(new byte[] {9, 0, 0, 0, 0, 0, 0, 0, 1, 9, 0, 0, 0, 0, 0, 0, 0, 2});
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test
    public void skipMovesForwardAndRefusesNegativeAmounts() {
        LongDigestBuffer buffer = new LongDigestBuffer(ByteBuffer.allocate(4), (byte) 1);
        buffer.skip(3);
        assertEquals(3, buffer.buffer.position());
        // rewind hands back the wrapped buffer as a Buffer, hence the cast; its position returns
        // to 0 after the skip of 3.
        assertEquals(0, ((ByteBuffer) buffer.rewind()).position());
        try {
            buffer.skip(-1);
            fail();
        } catch (Exception thrown) {
            // Catching Exception and then checking its type means any other exception type fails
            // this assertion instead of escaping the test.
            assertTrue(thrown instanceof IOException);
        }
    }
}
