/*
 * Base of the read-only random-access lists (ArrayBackedImmutableList, ReverseListView, SubList):
 * every change fails (AbstractList's mutators throw), sublists are views and
 * reverse() is a view in reverse order. Lists kept in an array report it through rawArray,
 * rawArrayStart and rawArrayEnd.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractList implements RandomAccess {

    public ImmutableList(byte kind) {
    }

    /** The array holding the elements, or null when the list keeps none. */
    public Object[] rawArray() {
        return null;
    }

    /** Index in rawArray() of the first element. */
    public int rawArrayStart() {
        throw new UnsupportedOperationException();
    }

    /** Index in rawArray() just past the last element. */
    public int rawArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements to dest from index 0 and returns how many were copied. */
    public int copyInto(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    @Override
    public Object[] toArray() {
        Object[] raw = rawArray();
        if (raw != null) {
            return Arrays.copyOfRange(raw, rawArrayStart(), rawArrayEnd());
        }
        Object[] result = new Object[size()];
        copyInto(result);
        return result;
    }

    @Override
    public ImmutableListIterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(this, index);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        GeneralUtils.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayBackedImmutableList.EMPTY;
        }
        return new unnamed.SubList(this, fromIndex, length);
    }

    /** This list in reverse order, as a view. */
    public ImmutableList reverse() {
        return size() <= 1 ? this : new ReverseListView(this);
    }
}
