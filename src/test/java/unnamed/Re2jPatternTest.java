/*
 * Checks that Re2jPattern finds a match anywhere in its input and reports RE2 syntax errors as
 * PatternCompileException.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Re2jPatternTest {
    @Test
    public void matchesThroughRe2j() {
        Re2jPattern pattern = Re2jPattern.compile("a+b");
        // xxaab matches even though it begins with other characters, so isSatisfied searches the
        // input rather than anchoring to the whole string.
        assertTrue(pattern.matcher("xxaab").isSatisfied());
        assertFalse(pattern.matcher("ba").isSatisfied());
    }

    @Test
    public void badSyntaxIsACompileError() {
        // RE2 has no back-references, so this pattern fails to compile.
        assertThrows(PatternCompileException.class, () -> Re2jPattern.compile("(a)\\1"));
        assertThrows(PatternCompileException.class, () -> Re2jPattern.compile("(unclosed"));
    }
}
