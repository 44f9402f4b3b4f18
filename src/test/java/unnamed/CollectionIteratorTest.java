/*
 * Tests BuildableMap's entry, key and value iterators: they keep insertion order and skip removed
 * slots, and entries write through to the map. Removal through an iterator needs a prior next, and
 * a put made while an iterator is open makes that iterator's next throw. A map passed through
 * CompatUtils.build rejects setValue on its entries.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import org.junit.Test;

public class CollectionIteratorTest {
    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException when
     * it reads the value for the last key.
     */
    private static BuildableMap mapOf(Object... keysAndValues) {
        BuildableMap map = new BuildableMap();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @Test
    public void iteratesEntriesKeysAndValuesInInsertionOrderSkippingRemovedSlots() {
        BuildableMap map = mapOf("c", 3, "a", 1, "b", 2);
        // Removing the middle of three entries leaves a gap between c and b that every view must
        // skip, so the expected order is c, b.
        map.remove("a");
        assertEquals(Arrays.asList("c", "b"), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList(3, 2), new ArrayList<>(map.values()));
        Map.Entry first = (Map.Entry) map.entrySet().iterator().next();
        assertEquals("c=3", first.toString());
        first.setValue(30);
        assertEquals(30, map.get("c"));
    }

    @Test
    public void removeGoesThroughTheIteratorAndOutsideChangesFailFast() {
        BuildableMap map = mapOf("a", 1, "b", 2);
        Iterator keys = map.keySet().iterator();
        try {
            // Before any next there is no current element, so remove must throw
            // IllegalStateException.
            keys.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        keys.next();
        keys.remove();
        assertEquals(1, map.size());
        assertEquals("b", keys.next());
        assertFalse(keys.hasNext());

        Iterator values = map.values().iterator();
        // This put comes after the values iterator was made, so that iterator's next must detect
        // the change.
        map.put("c", 3);
        try {
            values.next();
            fail();
        } catch (ConcurrentModificationException expected) {
        }
    }

    @Test
    public void aBuiltMapRefusesChangesThroughItsEntries() {
        BuildableMap built = CompatUtils.build(mapOf("a", 1));
        Map.Entry entry = (Map.Entry) built.entrySet().iterator().next();
        try {
            entry.setValue(2);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Building an empty map returns the shared EMPTY instance.
        assertSame(BuildableMap.EMPTY, CompatUtils.build(new BuildableMap()));
    }
}
