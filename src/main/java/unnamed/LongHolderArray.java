/*
 * A map from long keys to values in two sorted arrays. Removal marks a slot DELETED and sets
 * garbage; the array is compacted before the next size or index read.
 */
package unnamed;

import java.util.Arrays;

public class LongHolderArray {
    public boolean garbage;
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;

    private void compact() {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != ArrayMarkers.DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        Arrays.fill(values, kept, count, null);
        count = kept;
        garbage = false;
    }

    public int size() {
        if (garbage) {
            compact();
        }
        return count;
    }

    public Object valueAt(int index) {
        if (garbage) {
            compact();
        }
        return values[index];
    }

    public void put(long key, Object value) {
        if (garbage) {
            compact();
        }
        int i = Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }
}
