/*
 * Checks FeatureList lookups across a quirk class hierarchy. contains and getAll also match
 * subclass instances, get matches only the exact class, and describe gives simple class names. The
 * caller's list is cleared right after construction, so the passing assertions show that lookups
 * do not depend on that list afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class FeatureListTest {
    static class PreviewQuirk implements Quirk {
    }

    static final class TorchQuirk extends PreviewQuirk {
    }

    /** Lookups by a parent class find subclasses, but get only matches the exact class. */
    @Test
    public void quirkLookupsMatchSubclassesExceptGet() {
        TorchQuirk torch = new TorchQuirk();
        ArrayList<Quirk> list = new ArrayList<>(Arrays.asList(torch));
        FeatureList quirks = new FeatureList(list);
        list.clear();

        assertTrue(quirks.contains(PreviewQuirk.class));
        assertEquals(1, quirks.getAll(PreviewQuirk.class).size());
        assertNull(quirks.get(PreviewQuirk.class));
        assertSame(torch, quirks.get(TorchQuirk.class));
        assertEquals("TorchQuirk", FeatureList.describe(quirks));
    }
}
