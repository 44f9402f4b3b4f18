/*
 * Wraps a ByteBuffer. The no-argument constructor makes an 8-byte buffer for hashing Long values:
 * update feeds the key bytes and then the value's 8 bytes to the digest. The other constructor
 * wraps a given buffer and sets big-endian order for type 1. skip moves the position forward, and
 * rewind resets it to 0 and returns the buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class LongDigestBuffer implements ViewHolderListener, KeyUpdater {
    public final ByteBuffer buffer;

    public LongDigestBuffer() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public final void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        Long number = (Long) value;
        messageDigest.update(bytes);
        // The buffer is shared, so concurrent updates are serialised; otherwise their writes could
        // interleave.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            // Writes 8 bytes from position 0 and digests the whole backing array. With the default
            // big-endian order, 1L gives seven zero bytes followed by 1.
            messageDigest.update(buffer.putLong(number.longValue()).array());
        }
    }

    public final void skip(int amount) {
        // Negative amounts throw; a position past the limit makes Buffer.position throw
        // IllegalArgumentException.
        if (amount >= 0) {
            ByteBuffer buffer = this.buffer;
            ((Buffer) buffer).position(buffer.position() + amount);
            return;
        }
        ThrowingCallbacks.throwIoExceptionUnchecked(StringFormat.concat(amount, "Cannot skip negative amount: "));
    }

    @Override
    public final void release() {
    }

    @Override
    public final Object rewind() {
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public LongDigestBuffer(ByteBuffer buf, byte type) {
        switch (type) {
            case 1:
                buffer = buf;
                buf.order(ByteOrder.BIG_ENDIAN);
                break;
            default:
                buffer = buf;
        }
    }
}
