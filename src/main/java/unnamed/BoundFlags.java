/*
 * A child's start and end against its parent's start and end, tested with a flag set. Each group
 * of four bits names which outcomes of one comparison are accepted: bit 1 greater, bit 2 equal,
 * bit 4 less. The groups are child start vs parent start (bits 0-3), child start vs parent end
 * (4-7), child end vs parent start (8-11) and child end vs parent end (12-15).
 */
package unnamed;

public final class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    /** True when every group with a bit set accepts the outcome of its comparison. */
    public boolean matches() {
        if ((flags & 7) != 0 && (flags & compare(childStart, parentStart)) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0 && (flags & (compare(childStart, parentEnd) << 4)) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0 && (flags & (compare(childEnd, parentStart) << 8)) == 0) {
            return false;
        }
        return (flags & 0x7000) == 0 || (flags & (compare(childEnd, parentEnd) << 12)) != 0;
    }
}
