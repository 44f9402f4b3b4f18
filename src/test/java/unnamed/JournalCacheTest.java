/*
 * Drives JournalCache through TaskCallable with kind 0, which trims the cache to its byte limit
 * and rebuilds a journal full of redundant lines. It also checks that entries survive reopening
 * the same directory, and that kind 1 with a Runnable only runs it and returns null.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JournalCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cleanupTaskTrimsLeastRecentlyUsedAndJournalSurvivesReopen() throws Exception {
        File dir = folder.newFolder();
        // With a 10-byte limit, two 6-byte entries total 12 bytes, so cleanup must evict the least
        // recently used "a" and leave size 6.
        JournalCache cache = new JournalCache(dir, 10);
        cache.put("a", new byte[] {1, 2, 3, 4, 5, 6});
        cache.put("b", new byte[] {7, 8, 9, 10, 11, 12});
        new TaskCallable(cache, (byte) 0).call();
        assertNull(cache.get("a"));
        assertArrayEquals(new byte[] {7, 8, 9, 10, 11, 12}, cache.get("b"));
        assertEquals(6, cache.size);
        cache.close();

        // Reopening reads the journal written so far, and only "b" must remain listed.
        JournalCache reopened = new JournalCache(dir, 10);
        assertEquals(1, reopened.entries.size());
        assertEquals(6, reopened.get("b").length);
        reopened.close();
    }

    @Test
    public void cleanupTaskRebuildsAJournalFullOfRedundantLines() throws Exception {
        File dir = folder.newFolder();
        JournalCache cache = new JournalCache(dir, 100);
        cache.put("k", new byte[] {1});
        // A high redundant-operation count makes the task rewrite the journal down to one CLEAN
        // line for key k with length 1 and reset the count to zero.
        cache.redundantOpCount = 2000;
        new TaskCallable(cache, (byte) 0).call();
        assertEquals(0, cache.redundantOpCount);
        assertEquals("CLEAN k 1", new String(Files.readAllBytes(new File(dir, "journal").toPath())).trim());
        cache.close();
        // a closed cache has no journal writer, so the task does nothing
        cache.redundantOpCount = 5000;
        new TaskCallable(cache, (byte) 0).call();
        assertEquals(5000, cache.redundantOpCount);
    }

    @Test
    public void otherKindsRunTheirRunnable() throws Exception {
        int[] runs = {0};
        // The cast picks the constructor that takes a Runnable; the counter array lets the lambda
        // record that it ran.
        assertNull(new TaskCallable((Runnable) () -> runs[0]++, (byte) 1).call());
        assertEquals(1, runs[0]);
    }
}
