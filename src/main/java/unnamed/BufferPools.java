/*
 * Pools of reusable buffers. BYTES hands out 8 KiB byte arrays: acquire takes a pooled one or
 * makes a new one, release keeps up to a few arrays for later callers.
 */
package unnamed;

import java.util.ArrayDeque;

public final class BufferPools {
    public static final BufferPools BYTES = new BufferPools(8192, 4);

    public final int size;
    public final int maxPooled;
    public final ArrayDeque<byte[]> pooled = new ArrayDeque<>();

    public BufferPools(int size, int maxPooled) {
        this.size = size;
        this.maxPooled = maxPooled;
    }

    public synchronized Object acquire() {
        byte[] buffer = this.pooled.pollFirst();
        return buffer != null ? buffer : new byte[this.size];
    }

    public synchronized void release(Object buffer) {
        if (((byte[]) buffer).length == this.size && this.pooled.size() < this.maxPooled) {
            this.pooled.addFirst((byte[]) buffer);
        }
    }
}
