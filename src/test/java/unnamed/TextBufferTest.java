/*
 * Checks that TextBuffer's copy constructor takes over the text and both saved positions without
 * consuming the source, and that reset clears the text and sets both positions to -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextBufferTest {
    @Test
    public void copyKeepsTheTextAndPositionsAndResetEmptiesIt() {
        TextBuffer original = new TextBuffer();
        original.buffer.appendString("a < ");
        original.buffer.appendChar('b');
        original.savedIndex = 3;
        original.lastIndex = 8;

        // The asserts on original after this show the copy keeps its own text: resetting the copy
        // still leaves "a < b" in the source.
        TextBuffer copy = new TextBuffer(original);
        assertEquals("a < b", copy.toString());
        assertEquals(3, copy.savedIndex);
        assertEquals(8, copy.lastIndex);
        // copying does not use up the original's text
        assertEquals("a < b", original.toString());

        copy.reset();
        assertEquals("", copy.toString());
        assertEquals(-1, copy.savedIndex);
        assertEquals(-1, copy.lastIndex);
        assertEquals("a < b", original.toString());
    }
}
