/*
 * Presents another immutable list in reverse order without copying it. Index i maps to size - 1 -
 * i in the original, and reverse() hands the original back.
 */
package unnamed;

public final class ReverseListView extends ImmutableList {
    public final transient ImmutableList original;

    public ReverseListView(ImmutableList immutableList) {
        super((byte) 1);
        this.original = immutableList;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.original.contains(obj);
    }

    @Override
    public final Object get(int i) {
        ImmutableList immutableList = this.original;
        GeneralUtils.checkElementIndex(i, immutableList.size());
        return immutableList.get((immutableList.size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        ImmutableList immutableList = this.original;
        // The first occurrence in reverse order is the last one in the original; e.g. a in [a, b,
        // a] has lastIndexOf 2, so indexOf here returns 0.
        int lastIndexOf = immutableList.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (immutableList.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ImmutableList immutableList = this.original;
        int indexOf = immutableList.indexOf(obj);
        if (indexOf >= 0) {
            return (immutableList.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final ImmutableList reverse() {
        return this.original;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        ImmutableList immutableList = this.original;
        GeneralUtils.checkPositionIndexes(i, i2, immutableList.size());
        // Reversed bounds: with size 5, subList(1, 3) takes original positions 2 to 4 and reverses
        // them.
        return immutableList.subList(immutableList.size() - i2, immutableList.size() - i).reverse();
    }

    @Override
    public final int size() {
        return this.original.size();
    }
}
