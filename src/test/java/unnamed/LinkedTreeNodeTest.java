/*
 * Links a node between a header and itself and checks that the header's links and the node's next
 * link point across. It also checks that setValue rejects null with the message "value == null"
 * and keeps the previous value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

/** A node joins the circular list between its neighbours and never stores a null value. */
public class LinkedTreeNodeTest {

    @Test
    public void nodeIsSplicedIntoListAndRefusesNullValue() {
        LinkedTreeNode header = new LinkedTreeNode();
        // With header as both neighbours, the list becomes a two-element ring of header and node.
        LinkedTreeNode node = new LinkedTreeNode(null, "k", header, header);
        assertSame(node, header.next);
        assertSame(node, header.prev);
        assertSame(header, node.next);

        node.setValue("v");
        try {
            node.setValue(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("value == null", expected.getMessage());
        }
        assertEquals("v", node.getValue());
        // toString joins the key and the value with "=".
        assertEquals("k=v", node.toString());
    }
}
