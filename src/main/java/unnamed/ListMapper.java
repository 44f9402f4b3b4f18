/*
 * Pairs a fixed list with each value it maps. Kind 2 (made by TaggedDelegate apply variant 0)
 * holds the complete list of pending requests: the value, the observed contacts of the first of
 * them, becomes the second half of a Pair whose first half is that list.
 */
package unnamed;

import android.util.Pair;

import java.util.List;

public final class ListMapper implements Mapper {
    public final List list;
    public final byte kind;

    public ListMapper(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return new Pair(this.list, value);
    }
}
