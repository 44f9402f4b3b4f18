/*
 * Passes a 25-byte prefix copy to the base ByteSequence while keeping the full array for getBytes.
 */
package unnamed;

import java.util.Arrays;

/**
 * A byte sequence built on the first 25 bytes of an array that still returns the whole array.
 */
public final class PrefixBytes extends ByteSequence {
    public final byte[] bytes;

    public PrefixBytes(byte[] bytes) {
        // copyOfRange pads with zeros when the array is shorter than 25 bytes.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        // Returns the stored array itself, not a copy.
        return this.bytes;
    }
}
