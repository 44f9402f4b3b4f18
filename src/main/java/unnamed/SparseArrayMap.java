/*
 * Maps int keys to objects in two parallel arrays, with keys kept sorted in the first size slots.
 * put finds a key by binary search, replaces its value, reuses a slot marked DELETED, or
 * inserts and grows the arrays. clone copies both arrays, so a clone and the original never share
 * storage.
 */
package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class SparseArrayMap implements Cloneable {
    public int[] keys;
    public int size = 0;
    public Object[] values;
    public static final Object DELETED = new Object();

    public SparseArrayMap() {
        // 40 gives 52 (see below), so both arrays start with 13 slots.
        int ceilingNextPowerOfTwo = ceilingNextPowerOfTwo(40);
        this.keys = new int[ceilingNextPowerOfTwo / 4];
        this.values = new Object[ceilingNextPowerOfTwo / 4];
    }

    /**
     * Returns the first (1 << n) - 12 that is at least i, for n from 4 to 31: 40 gives 52, since
     * 20 < 40 ≤ 52. Inputs above every candidate are returned unchanged.
     */
    private static int ceilingNextPowerOfTwo(int i) {
        for (int i2 = 4; i2 < 32; i2++) {
            int i3 = (1 << i2) - 12;
            if (i <= i3) {
                return i3;
            }
        }
        return i;
    }

    public final void put(int i, Object obj) {
        int a = ContainerHelpersKt.binarySearch(this.keys, this.size, i);
        // A non-negative result is the index of an existing key; a negative one is the complement
        // of the insertion point.
        if (a >= 0) {
            this.values[a] = obj;
            return;
        }
        int i2 = ~a;
        int i3 = this.size;
        if (i2 < i3) {
            Object[] objArr = this.values;
            // A slot at the insertion point holding the DELETED marker is reused without
            // shifting anything.
            if (objArr[i2] == DELETED) {
                this.keys[i2] = i;
                objArr[i2] = obj;
                return;
            }
        }
        if (i3 >= this.keys.length) {
            // Grows from the current size; for example size 13 gives (14 × 4) = 56, rounded up to
            // 116, so 29 slots.
            int ceilingNextPowerOfTwo = ceilingNextPowerOfTwo((i3 + 1) * 4);
            this.keys = Arrays.copyOf(this.keys, ceilingNextPowerOfTwo / 4);
            this.values = Arrays.copyOf(this.values, ceilingNextPowerOfTwo / 4);
        }
        int i4 = this.size;
        // When inserting before the end, the entries from the insertion point on are moved one
        // slot up to make room.
        if (i4 - i2 != 0) {
            int[] iArr = this.keys;
            int i5 = i2 + 1;
            ArraysKt.copyInto(iArr, iArr, i5, i2, i4);
            Object[] objArr2 = this.values;
            ArraysKt.copyInto(objArr2, objArr2, i5, i2, this.size);
        }
        this.keys[i2] = i;
        this.values[i2] = obj;
        this.size++;
    }

    public final Object valueAt(int i) {
        Object[] objArr = this.values;
        // Bounded by capacity, not size, so indexes past size return stale or null slots.
        if (i < objArr.length) {
            return objArr[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        SparseArrayMap sparseArrayMap = (SparseArrayMap) super.clone();
        sparseArrayMap.keys = this.keys.clone();
        sparseArrayMap.values = this.values.clone();
        return sparseArrayMap;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object valueAt = valueAt(i);
            // A map that contains itself prints a placeholder instead of recursing forever.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
