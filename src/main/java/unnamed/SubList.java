/*
 * A view of size elements of a parent ImmutableList, starting at offset, that shares the parent's backing
 * array instead of copying it. Index reads, range bounds and nested sublists are all shifted by
 * offset onto the parent.
 */
package unnamed;

public final class SubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int offset;
    public final transient int size;

    public SubList(ImmutableList parent, int offset, int size) {
        super((byte) 1);
        this.parent = parent;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object[] rawArray() {
        return this.parent.rawArray();
    }

    @Override
    public final int rawArrayStart() {
        // The start in the shared array is the parent's start plus offset, and rawArrayEnd adds size for the
        // end, so the range is half open.
        return this.parent.rawArrayStart() + this.offset;
    }

    @Override
    public final int rawArrayEnd() {
        return this.parent.rawArrayStart() + this.offset + this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's size, not the parent's, so positions outside
        // the window are rejected even if the parent holds them.
        GeneralUtils.checkElementIndex(index, this.size);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Nested views resolve directly against the parent: with offset 3, subList(1, 4) becomes
        // parent.subList(4, 7).
        GeneralUtils.checkPositionIndexes(fromIndex, toIndex, this.size);
        ImmutableList immutableList = this.parent;
        int i = this.offset;
        return immutableList.subList(fromIndex + i, toIndex + i);
    }
}
