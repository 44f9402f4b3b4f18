/*
 * Tests collection views and a chained iterator. ComparableMap's entry set adds, finds and removes
 * whole key-value pairs and writes through to its map. CompactMap's key set counts live keys and
 * removes through its iterator past a deleted slot. LongSequence reads each LongSource to its end
 * before moving on to the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class CollectionViewsTest {
    @Test
    public void entrySetWritesThroughAndMatchesWholeMappings() {
        ComparableMap map = new ComparableMap();
        Set entries = map.entrySet();
        assertTrue(entries.add(new AbstractMap.SimpleEntry("b", 2)));
        assertTrue(entries.add(new AbstractMap.SimpleEntry("a", 1)));
        // Adding the same pair again returns false and leaves the map unchanged.
        assertFalse(entries.add(new AbstractMap.SimpleEntry("a", 1)));
        assertEquals(1, map.get("a"));
        // remove matches key and value together, so a=9 removes nothing even though key a exists.
        assertFalse(entries.remove(new AbstractMap.SimpleEntry("a", 9)));
        assertTrue(entries.contains(new AbstractMap.SimpleEntry("a", 1)));
        // Entries print in key order, a before b, though b was added first.
        assertEquals("[a=1, b=2]", entries.toString());
        assertTrue(entries.remove(new AbstractMap.SimpleEntry("a", 1)));
        assertEquals(1, map.size());
        entries.clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void keySetOfCompactMapCountsAndRemovesThroughItsIterator() {
        CompactMap map = new CompactMap();
        for (int i = 0; i < 6; i++) {
            map.put("k" + i, i);
        }
        map.remove("k2");
        Set keys = map.keySet();
        assertEquals(5, keys.size());
        assertTrue(keys.contains("k5"));
        assertFalse(keys.contains("k2"));
        Iterator it = keys.iterator();
        it.next();
        it.remove();
        // it.remove dropped k0, the first key yielded, so the remaining four keep their insertion
        // order.
        assertEquals(Arrays.asList("k1", "k3", "k4", "k5"), new ArrayList(keys));
        keys.clear();
        // clear through the key set empties the map itself, which count shows.
        assertEquals(0, map.count);
    }

    @Test
    public void chainedIteratorReadsEverySourceInTurn() {
        LongSequence sequence = new LongSequence(Arrays.asList(
                new LongSource(1, 3, 1), new LongSource(10, 4, -3)));
        List<Long> values = new ArrayList<>();
        for (long value : sequence) {
            values.add(value);
        }
        // As the expected list shows, each source runs from a start to a last value by a step: 1
        // to 3 by 1, then 10 down to 4 by -3.
        assertEquals(Arrays.asList(1L, 2L, 3L, 10L, 7L, 4L), values);
        assertFalse(sequence.iterator().nextIterator() == null);
    }
}
