/*
 * Tests several DirectoryFilter behaviours, chosen by its constructor argument. These are trimming
 * stored date sets to today's key and counting them, turning nested arrays and bytes into text,
 * and checking, naming or deleting files. Results are read back from the preferences object, the
 * returned strings and a temp directory.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class DirectoryFilterTest {

    @Test
    public void dayTrimmingKeepsOnlyTodayAndCountsTheSets() {
        // Today's key comes from DailyCounterStore.dayKey on the current time, so the expectations
        // hold on whatever day the test runs.
        String today = DailyCounterStore.dayKey(System.currentTimeMillis());
        MutablePreferences prefs = new MutablePreferences();
        PreferenceKey withToday = new PreferenceKey("a");
        PreferenceKey alsoToday = new PreferenceKey("b");
        PreferenceKey stale = new PreferenceKey("c");
        PreferenceKey other = new PreferenceKey("d");
        prefs.a.put(withToday, new HashSet<>(java.util.Arrays.asList(today, "2000-01-01")));
        prefs.a.put(alsoToday, new HashSet<>(Collections.singleton(today)));
        prefs.a.put(stale, new HashSet<>(Collections.singleton("2000-01-01")));
        prefs.a.put(other, "text");

        // Built from a null DailyCounterStore, the filter returns null. withToday and alsoToday
        // each keep only today, stale loses its only entry and the text value is untouched, so the
        // count comes out as 2.
        assertNull(new DirectoryFilter((DailyCounterStore) null).f(prefs));
        assertEquals(Collections.singleton(today), prefs.a.get(withToday));
        assertEquals(Collections.singleton(today), prefs.a.get(alsoToday));
        assertFalse(prefs.a.containsKey(stale));
        assertEquals("text", prefs.a.get(other));
        assertEquals(2L, prefs.a.get(DailyCounterStore.COUNT_KEY));

        // With no set holding today, the counter key is removed rather than set to 0.
        prefs.a.put(withToday, new HashSet<>(Collections.singleton("2000-01-01")));
        prefs.a.remove(alsoToday);
        new DirectoryFilter((DailyCounterStore) null).f(prefs);
        assertFalse(prefs.a.containsKey(DailyCounterStore.COUNT_KEY));
    }

    @Test
    public void arraysJoinNestedAndBytesFormatAsHex() {
        Object[] nested = {"a", new Object[] {1, null}};
        // Code 11 recurses into the inner array and prints null as "null". Code 19 gives two
        // lowercase hex digits per byte, so -1 becomes "ff".
        assertEquals("[a, [1, null]]", new DirectoryFilter((byte) 11).f(nested));
        assertEquals("0a", new DirectoryFilter((byte) 19).f((byte) 10));
        assertEquals("0aff", ByteFormat.join(new byte[] {10, -1}, "", new DirectoryFilter((byte) 19), 30));
    }

    @Test
    public void fileChecksRefuseLinksAndMissingFiles() throws Exception {
        File dir = Files.createTempDirectory("df").toFile();
        File file = new File(dir, "A.txt");
        assertTrue(file.createNewFile());
        File link = Files.createSymbolicLink(new File(dir, "link").toPath(), file.toPath()).toFile();
        DirectoryFilter accept = new DirectoryFilter((byte) 4);
        assertEquals(true, accept.f(file));
        assertEquals(true, accept.f(dir));
        // The link points at an existing file but is still refused.
        assertEquals(false, accept.f(link));
        assertEquals(false, accept.f(new File(dir, "missing")));
        assertEquals("a.txt", new DirectoryFilter((byte) 15).f(file));
        // Given the link's Path, code 0 removes the link itself and leaves its target in place.
        new DirectoryFilter((byte) 0).f(link.toPath());
        assertFalse(link.exists());
        assertTrue(file.exists());
    }
}
