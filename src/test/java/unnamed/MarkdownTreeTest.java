/*
 * Exercises the Node2 tree: appendChild keeps parent and sibling links, moving a node detaches it
 * from its old parent, and unlink repairs the ends of the list. A LayoutState visitor walks the
 * nodes in pre-order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MarkdownTreeTest {
    static TextElement text(String value) {
        TextElement element = new TextElement();
        element.text = value;
        return element;
    }

    @Test
    public void visitorWalksTheTreeInOrder() {
        DestinationItem link = new DestinationItem();
        link.destination = "https://example.org";
        link.title = "t";
        link.appendChild(text("a"));
        link.appendChild(text("b"));
        TextReference reference = new TextReference();
        reference.appendChild(text("c"));
        link.appendChild(reference);
        StringBuilder seen = new StringBuilder();
        // The visitor records each node before super.visit descends into its children, which gives
        // pre-order.
        new LayoutState() {
            @Override
            public void visit(Node2 node) {
                seen.append(node instanceof TextElement ? ((TextElement) node).text : node.toString());
                super.visit(node);
            }
        }.visit(link);
        // Traced: the link's toString, then its children a and b, then the reference's toString,
        // then the reference's child c.
        assertEquals("DestinationItem{destination=https://example.org, title=t}abTextReference{}c", seen.toString());
    }

    @Test
    public void appendingMovesANodeOutOfItsOldParent() {
        DestinationItem first = new DestinationItem();
        DestinationItem second = new DestinationItem();
        TextElement a = text("a");
        TextElement b = text("b");
        TextElement c = text("c");
        first.appendChild(a);
        first.appendChild(b);
        first.appendChild(c);
        // Appending b to second removes it from first, whose a and c then become direct siblings.
        second.appendChild(b);
        assertSame(c, a.nextSibling);
        assertSame(a, c.previousSibling);
        assertSame(second, b.getParent());
        assertSame(b, second.firstChild);
        // Unlinking the last child makes the previous sibling the new lastChild with no next
        // sibling.
        c.unlink();
        assertSame(a, first.lastChild);
        assertNull(a.nextSibling);
        // Removing the only remaining child leaves both ends of first null.
        a.unlink();
        assertNull(first.firstChild);
        assertNull(first.lastChild);
    }
}
