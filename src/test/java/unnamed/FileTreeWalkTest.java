/*
 * Checks that iterating a WalkOptions yields every file and directory under a start point, in the
 * chosen order. Each test builds a small temp tree with tree(), collects entry names with names(),
 * and compares their positions. Top-down puts the root first and each directory before its
 * contents; bottom-up puts contents first and the root last. A filter that rejects a directory
 * also drops everything below it, and a plain-file start yields only itself. A directory whose
 * listing fails is still reported without a handler, and with an ErrorHandler it raises a
 * FileWalkException naming that directory.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FileTreeWalkTest {
    /**
     * Keeps only getName(), so the list order is the walk order, and the tree uses unique names so
     * indexOf finds the right entry.
     */
    private static List<String> names(WalkOptions walk) {
        List<String> out = new ArrayList<>();
        for (File f : walk) out.add(f.getName());
        return out;
    }

    /**
     * Builds root, a, a/f1, skip and skip/f2, five entries counting the root. Each call makes a
     * fresh temp directory, so tests share no files.
     */
    private static File tree() throws IOException {
        File root = Files.createTempDirectory("walk").toFile();
        new File(root, "a").mkdir();
        new File(root, "a/f1").createNewFile();
        new File(root, "skip").mkdir();
        new File(root, "skip/f2").createNewFile();
        return root;
    }

    @Test
    public void topDownGivesDirectoryBeforeChildrenAndHonoursFilter() throws IOException {
        File root = tree();
        List<String> all = names(new WalkOptions(root, WalkDirection.TOP_DOWN, null, null));
        // The five entries are root, a, f1, skip and f2.
        assertEquals(5, all.size());
        assertEquals(root.getName(), all.get(0));
        assertTrue(all.indexOf("a") < all.indexOf("f1"));
        // The filter receives the entry as an Object, hence the cast; rejecting "skip" must also
        // drop f2, so rejected directories are not descended into.
        List<String> filtered = names(new WalkOptions(root, WalkDirection.TOP_DOWN, f -> !((File) f).getName().equals("skip"), null));
        assertFalse(filtered.contains("skip"));
        assertFalse(filtered.contains("f2"));
        assertTrue(filtered.contains("f1"));
    }

    @Test
    public void bottomUpGivesChildrenBeforeDirectory() throws IOException {
        File root = tree();
        List<String> all = names(new WalkOptions(root, WalkDirection.BOTTOM_UP, null, null));
        assertEquals(5, all.size());
        // Index 4 is the last of the five, so bottom-up reports the root after everything under
        // it.
        assertEquals(root.getName(), all.get(4));
        assertTrue(all.indexOf("f1") < all.indexOf("a"));
    }

    @Test
    public void plainFileStartIsTheOnlyResult() throws IOException {
        File file = File.createTempFile("walk", ".txt");
        assertEquals(List.of(file.getName()), names(new WalkOptions(file, WalkDirection.TOP_DOWN, null, null)));
        // A child of a plain file cannot exist, so the walk returns an empty result rather than
        // failing.
        assertTrue(names(new WalkOptions(new File(file, "missing"), WalkDirection.TOP_DOWN, null, null)).isEmpty());
    }

    @Test
    public void unreadableDirectoryGoesToHandlerOrIsSkipped() throws IOException {
        // Claims to be a directory but returns null from listFiles(), which simulates a failed
        // listing without touching file permissions.
        File unreadable = new File(Files.createTempDirectory("walk").toFile(), "locked") {
            @Override public boolean isDirectory() { return true; }
            @Override public File[] listFiles() { return null; }
        };
        // Without a handler, top-down still gives the directory itself and bottom-up the root after the failed listing.
        assertEquals(List.of("locked"), names(new WalkOptions(unreadable, WalkDirection.TOP_DOWN, null, null)));
        assertEquals(List.of("locked"), names(new WalkOptions(unreadable, WalkDirection.BOTTOM_UP, null, null)));
        // The handler rethrows the IOException it is given, so the catch below can inspect the
        // exact exception the walk passed in.
        ErrorHandler rethrow = (file, e) -> { throw new UncheckedIOException(e); };
        for (WalkDirection d : WalkDirection.values()) {
            try {
                names(new WalkOptions(unreadable, d, null, rethrow));
                // Reaching this line would mean the walk finished without calling the handler.
                fail();
            } catch (UncheckedIOException e) {
                assertTrue(e.getCause() instanceof FileWalkException);
                assertSame(unreadable, ((FileWalkException) e.getCause()).getFile());
            }
        }
    }
}
