/*
 * Tests iterators over an ArrayBackedImmutableList that uses only the first 3 of its 4 array
 * slots. The tests check forward iteration, and backward stepping on a sublist iterator whose
 * indexes count from the sublist's start. Failures: stepping past either end throws
 * NoSuchElementException, a start beyond the size throws IndexOutOfBoundsException, and remove or
 * set throws UnsupportedOperationException.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ImmutableListIteratorTest {
    /**
     * Size 3 over a 4-slot array: "unused" must never be returned.
     */
    private final ImmutableList list = new ArrayBackedImmutableList(3, new Object[] {"a", "b", "c", "unused"});

    @Test
    public void iteratesForwardAndBackOverTheListOnly() {
        List<Object> seen = new ArrayList<>();
        for (Object o : list) {
            seen.add(o);
        }
        assertEquals(Arrays.asList("a", "b", "c"), seen);

        // subList(1, 3) is [b, c]; starting at its end, 2, gives previousIndex 1, then c and b
        // going back.
        ListIterator it = list.subList(1, 3).listIterator(2);
        assertEquals(1, it.previousIndex());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertFalse(it.hasPrevious());
        assertEquals("b", it.next());
    }

    @Test
    public void endsBadStartsAndChangesFail() {
        ListIterator it = list.listIterator(3);
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            list.listIterator(0).previous();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            // 4 is past size 3 and fails, although the backing array has a fourth slot.
            list.listIterator(4);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            list.iterator().remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            list.listIterator(1).set("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
