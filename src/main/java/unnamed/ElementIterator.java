/*
 * Iterates the nodes of the given type in a jsoup tree, depth first from the root; it is jsoup's
 * node iterator.
 */
package unnamed;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.NodeIterator;

public final class ElementIterator extends NodeIterator {
    public ElementIterator(Node root, Class type) {
        super(root, type);
    }
}
