/*
 * Tests the views and failure cases of ArrayBackedImmutableList over the first 5 of 6 array slots.
 * reverse and subList read the same backing array, nested sublists add up their offsets, and index
 * searches work on the reversed view. Reversing twice, a full-range sublist and an empty sublist
 * return existing instances. Bad indexes and any add fail.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class ImmutableListTest {
    private final ImmutableList list = new ArrayBackedImmutableList(5, new Object[] {"a", "b", "c", "b", "e", "unused"});

    @Test
    public void reverseAndSubListAreViewsOverTheBackingArray() {
        ImmutableList reversed = list.reverse();
        // Reversed view of a, b, c, b, e; "b" is first found at index 1 and last at index 3.
        assertEquals(Arrays.asList("e", "b", "c", "b", "a"), reversed);
        assertEquals(1, reversed.indexOf("b"));
        assertEquals(3, reversed.lastIndexOf("b"));
        // Reversing the reversed view returns the original instance, not a new view.
        assertSame(list, reversed.reverse());
        assertEquals(Arrays.asList("c", "b"), reversed.subList(2, 4));

        // subList(1, 4) is [b, c, b] and its subList(1, 3) is [c, b]: offsets 1 + 1 = 2 into the
        // array.
        ImmutableList sub = list.subList(1, 4).subList(1, 3);
        assertEquals(Arrays.asList("c", "b"), sub);
        assertArrayEquals(new Object[] {"c", "b"}, sub.toArray());
        assertSame(list, list.subList(0, 5));
        // An empty range returns the shared EMPTY list.
        assertSame(ArrayBackedImmutableList.EMPTY, list.subList(2, 2));
    }

    @Test
    public void indexesOutsideTheListAndChangesFail() {
        try {
            list.get(5);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            // The sublist holds 3 elements, so index 3 is out of range even though the array goes
            // on.
            list.subList(1, 4).get(3);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            list.subList(3, 2);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            list.add("f");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
