/*
 * Immutable list over a prefix of a backing array: only the first length slots count, so the array
 * may be longer than the list.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedImmutableList extends ImmutableList {
    public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayBackedImmutableList(int i, Object[] objArr) {
        super((byte) 1);
        this.elements = objArr;
        this.length = i;
    }

    @Override // unnamed.ImmutableList
    public final Object[] rawArray() {
        return this.elements;
    }

    @Override // unnamed.ImmutableList
    public final int rawArrayStart() {
        return 0;
    }

    @Override // unnamed.ImmutableList
    public final int rawArrayEnd() {
        return this.length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The index is checked against length, not against the array's size. A null slot fails
        // requireNonNull.
        GeneralUtils.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.ImmutableList
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // The destination must hold at least length slots starting at index 0. The return value is
        // the number of elements copied.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
