/*
 * Checks that Version orders by major, then minor, then patch, and that the suffix is left out of
 * equals, hashCode and compareTo. toString appends the suffix after a dash.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionTest {
    @Test
    public void versionsOrderByNumbersAndIgnoreTheSuffixForEquality() {
        Version a = new Version("", 1, 2, 3);
        Version beta = new Version("beta", 1, 2, 3);
        assertEquals(a, beta);
        assertEquals(a.hashCode(), beta.hashCode());
        assertEquals(0, a.compareTo(beta));
        // Minor outranks any patch, and major outranks any minor.
        assertTrue(new Version("", 1, 2, 99).compareTo(new Version("", 1, 3, 0)) < 0);
        assertTrue(new Version("", 2, 0, 0).compareTo(new Version("", 1, 99, 99)) > 0);
        assertTrue(Version.MINOR_ONE.compareTo(new Version("", 0, 0, 5)) > 0);
        // An empty suffix adds no dash.
        assertEquals("1.2.3", a.toString());
        assertEquals("1.2.3-beta", beta.toString());
    }
}
