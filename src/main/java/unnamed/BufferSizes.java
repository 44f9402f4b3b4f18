/*
 * Default capacity of the queues operators create, settable with the system property
 * rx2.buffer-size (at least 1).
 */
package unnamed;

public final class BufferSizes {
    public static final int DEFAULT = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
}
