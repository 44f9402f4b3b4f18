/*
 * A byte sequence (such as a certificate) identified by a fixed 25-byte prefix: the hash comes from
 * the prefix, and two sequences are equal when their full bytes are.
 */
package unnamed;

import java.util.Arrays;

public abstract class ByteSequence {
    public final int hash;

    public ByteSequence(byte[] prefix) {
        if (prefix.length != 25) {
            throw new IllegalArgumentException("prefix must hold 25 bytes");
        }
        this.hash = Arrays.hashCode(prefix);
    }

    public abstract byte[] getBytes();

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ByteSequence)) {
            return false;
        }
        ByteSequence sequence = (ByteSequence) other;
        return sequence.hash == this.hash && Arrays.equals(sequence.getBytes(), getBytes());
    }
}
