/*
 * Visitor of a jsoup node tree: appendNode runs as the traversal enters a node and appendTailSpace
 * as it leaves it. The static helpers build plain text the way Element.text() does.
 */
package unnamed;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

public interface NodeWalker extends NodeVisitor {
    void appendNode(Node node, int depth);

    void appendTailSpace(Node node, int depth);

    @Override
    default void head(Node node, int depth) {
        appendNode(node, depth);
    }

    @Override
    default void tail(Node node, int depth) {
        appendTailSpace(node, depth);
    }

    static boolean endsWithSpace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    /**
     * Appends the node's text, kept as is for CDATA or inside a pre (or other
     * whitespace-preserving) element within six levels, else with runs of whitespace collapsed to
     * one space.
     */
    static void appendNormalisedText(StringBuilder sb, TextNode textNode) {
        final String text = textNode.getWholeText();
        if (textNode instanceof CDataNode) {
            sb.append(text);
            return;
        }
        Node parent = textNode.parentNode();
        for (int i = 0; i < 6 && parent instanceof Element; i++) {
            if (((Element) parent).tag().preserveWhitespace()) {
                sb.append(text);
                return;
            }
            parent = parent.parentNode();
        }
        StringUtil.appendNormalisedWhitespace(sb, text, endsWithSpace(sb));
    }
}
