/*
 * Checks how three text-like node kinds serialise. CDataNode writes its text raw inside CDATA
 * markers, reports "#cdata" as its name and returns its text unchanged. CommentNode writes its
 * data between comment markers through an HtmlAppender, and TextContentNode escapes "<". Copies
 * made by clone, copy and i_2 are new nodes of the same kind with the same text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HtmlNodesTest {
    @Test
    public void cdataNodeWritesItsTextUnescapedInsideCdataMarkers() {
        CDataNode node = new CDataNode("a < b & c");
        // "<" and "&" stay unescaped inside CDATA, unlike the plain text node, which escapes "<".
        assertEquals("<![CDATA[a < b & c]]>", node.outerHtml());
        assertEquals("#cdata", node.nodeName());
        assertEquals("a < b & c", node.text());
    }

    @Test
    public void commentNodeWritesItsData() {
        CommentNode node = new CommentNode(" note ");
        StringBuilder out = new StringBuilder();
        // Written through an HtmlAppender over the builder with default options; the data's
        // leading and trailing spaces are kept.
        node.writeHtml(new HtmlAppender(out), new HtmlOutputOptions());
        assertEquals("<!-- note -->", out.toString());
    }

    @Test
    public void plainTextNodeIsEscaped() {
        assertEquals("a &lt; b", new TextContentNode("a < b").outerHtml());
    }

    @Test
    public void copiesKeepTheirKindAndTextButAreNewNodes() {
        CDataNode node = new CDataNode("x");
        CDataNode copy = node.clone();
        // clone must give a distinct object that still serialises the same text.
        assertNotSame(node, copy);
        assertEquals("<![CDATA[x]]>", copy.outerHtml());
        assertTrue(node.copy() instanceof CDataNode);
        CommentNode comment = new CommentNode("y");
        assertEquals("y", comment.clone().getData());
        assertTrue(comment.i_2() instanceof CommentNode);
    }
}
